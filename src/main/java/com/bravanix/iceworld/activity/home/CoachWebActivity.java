/*
 * Coach web screen; all of its behavior is inherited from BaseWebViewActivity.
 */
package com.bravanix.iceworld.activity.home;

import com.bravanix.iceworld.activity.BaseWebViewActivity;

public class CoachWebActivity extends BaseWebViewActivity {

}
