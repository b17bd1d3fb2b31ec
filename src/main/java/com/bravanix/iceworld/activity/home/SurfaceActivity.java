/*
 * Shows a layout with one button; each tap creates a new VideoDialog and shows it through the
 * support fragment manager under the tag Dialog_Video.
 */
package com.bravanix.iceworld.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.VideoDialog;

public class SurfaceActivity extends AppCompatActivity {
    @Override
    @RequiresApi(api = 21)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surface);
        // The cast is needed because findViewById returns a plain View in this support-library
        // setup.
        Button btn_ok = ((Button) findViewById(R.id.mbtn_ok));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoDialog dialog_video = new VideoDialog();
                dialog_video.show(getSupportFragmentManager(), "Dialog_Video");
            }
        });

    }
}
