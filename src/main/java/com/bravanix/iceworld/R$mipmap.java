/*
 * Maps each mipmap resource name to a fixed int id in the Android resource-id layout: package byte
 * 0x7f, type byte 0x0d and an entry index in the low 16 bits. The class holds only static final
 * constants and a private constructor, so callers read the fields directly and never create an
 * instance. The 396 ids run without gaps from 0x7f0d0000 to 0x7f0d018b, in the alphabetical order
 * of their names.
 */
package com.bravanix.iceworld;

/**
 * Every field is a static final int set from a literal, so Java inlines the value into each class
 * that reads it. A changed id here therefore only takes effect in code that is recompiled along
 * with it.
 */
public final class R$mipmap {
  /**
   * Entry index 0 is the lowest id, because app_icon sorts first among the names. Each later name
   * adds one to the index.
   */
  public static final int app_icon = 0x7f0d0000;

  public static final int back = 0x7f0d0001;

  public static final int banyuan = 0x7f0d0002;

  public static final int bg_dancipiao = 0x7f0d0003;

  public static final int bg_erweima = 0x7f0d0004;

  public static final int bg_jiaanniu = 0x7f0d0005;

  public static final int bg_jiananniu = 0x7f0d0006;

  public static final int bg_lianxipiao = 0x7f0d0007;

  public static final int bg_login_shurukuang = 0x7f0d0008;

  public static final int bg_order_dancipiao = 0x7f0d0009;

  public static final int bg_order_lianxipiao = 0x7f0d000a;

  public static final int bg_order_peitongpiao = 0x7f0d000b;

  public static final int bg_order_shiduanpiao = 0x7f0d000c;

  public static final int bg_shiduanpiao = 0x7f0d000d;

  public static final int bg_touxiang = 0x7f0d000e;

  /**
   * This is index 15 (0x000f). The next id, bg_waikuanganniu, carries the low digit over to
   * 0x0010, which is index 16, because the count runs in hexadecimal.
   */
  public static final int bg_tupian = 0x7f0d000f;

  public static final int bg_waikuanganniu = 0x7f0d0010;

  public static final int biaoqian_1 = 0x7f0d0011;

  public static final int biaoqian_2 = 0x7f0d0012;

  public static final int bing1 = 0x7f0d0013;

  public static final int bing1_da = 0x7f0d0014;

  public static final int bing2 = 0x7f0d0015;

  public static final int bing2_da = 0x7f0d0016;

  public static final int bmxq_ckhxm1 = 0x7f0d0017;

  public static final int bt_anniu = 0x7f0d0018;

  public static final int bt_dibuanniu = 0x7f0d0019;

  public static final int bt_icon = 0x7f0d001a;

  public static final int bt_icon_shoucang = 0x7f0d001b;

  public static final int bt_icon_xuanze = 0x7f0d001c;

  public static final int bt_qiandaoanniu = 0x7f0d001d;

  public static final int calendar_bg = 0x7f0d001e;

  public static final int change_pw_bg = 0x7f0d001f;

  public static final int chuj = 0x7f0d0020;

  public static final int chujihuiyuan = 0x7f0d0021;

  public static final int coach_all_def_tu = 0x7f0d0022;

  public static final int dancipiao = 0x7f0d0023;

  public static final int ddxq_dcp = 0x7f0d0024;

  public static final int ddxq_kcp = 0x7f0d0025;

  public static final int ddxq_lxp = 0x7f0d0026;

  public static final int ddxq_ptp = 0x7f0d0027;

  public static final int ddxq_sdp = 0x7f0d0028;

  public static final int denglu = 0x7f0d0029;

  public static final int dh = 0x7f0d002a;

  public static final int dian = 0x7f0d002b;

  public static final int dian_1 = 0x7f0d002c;

  public static final int dian_3 = 0x7f0d002d;

  public static final int dibuanniu = 0x7f0d002e;

  public static final int dibulan = 0x7f0d002f;

  public static final int dibulanbeijing = 0x7f0d0030;

  public static final int didian = 0x7f0d0031;

  public static final int dingbutishi = 0x7f0d0032;

  public static final int dingwei = 0x7f0d0033;

  public static final int dizhi = 0x7f0d0034;

  public static final int erweipiao = 0x7f0d0035;

  public static final int erweipiao_bt = 0x7f0d0036;

  public static final int ewp_dcp = 0x7f0d0037;

  public static final int ewp_kcp = 0x7f0d0038;

  public static final int ewp_lxp = 0x7f0d0039;

  public static final int ewp_ptp = 0x7f0d003a;

  public static final int ewp_sdp = 0x7f0d003b;

  public static final int ewpxq_zzp = 0x7f0d003c;

  public static final int gaoj = 0x7f0d003d;

  public static final int gaojihuiyuan = 0x7f0d003e;

  public static final int gengxin = 0x7f0d003f;

  public static final int geren_dangan = 0x7f0d0040;

  public static final int geren_dingdan = 0x7f0d0041;

  public static final int geren_erweip = 0x7f0d0042;

  public static final int geren_jibie = 0x7f0d0043;

  public static final int geren_jifen = 0x7f0d0044;

  public static final int geren_kaquan = 0x7f0d0045;

  public static final int geren_kech = 0x7f0d0046;

  public static final int geren_shezh = 0x7f0d0047;

  public static final int geren_shiduanp = 0x7f0d0048;

  public static final int geren_shoucang = 0x7f0d0049;

  public static final int geren_xiaox = 0x7f0d004a;

  public static final int geren_xiaox2 = 0x7f0d004b;

  public static final int geren_zhuanjifen = 0x7f0d004c;

  public static final int gouk_anjiu = 0x7f0d004d;

  public static final int gouk_dianhua = 0x7f0d004e;

  public static final int gouk_guanbi = 0x7f0d004f;

  public static final int gouk_tiyanke = 0x7f0d0050;

  public static final int gouk_tup = 0x7f0d0051;

  public static final int goup_bukeyong = 0x7f0d0052;

  public static final int goup_wenhao = 0x7f0d0053;

  public static final int goupiaguize = 0x7f0d0054;

  public static final int goupiaoxuzhi = 0x7f0d0055;

  public static final int gouxuan_sign_bt = 0x7f0d0056;

  /**
   * greeting_01 to greeting_04 sit at indices 87 to 90 (0x0057 to 0x005a). The zero-padded
   * suffixes keep the sort order the same as the numeric order.
   */
  public static final int greeting_01 = 0x7f0d0057;

  public static final int greeting_02 = 0x7f0d0058;

  public static final int greeting_03 = 0x7f0d0059;

  public static final int greeting_04 = 0x7f0d005a;

  public static final int grzx_huodong = 0x7f0d005b;

  public static final int guanbi = 0x7f0d005c;

  public static final int guoj = 0x7f0d005d;

  public static final int gx_guanbi = 0x7f0d005e;

  public static final int hdhxm1 = 0x7f0d005f;

  public static final int hongxing1 = 0x7f0d0060;

  public static final int hongxing2 = 0x7f0d0061;

  public static final int hongxing3 = 0x7f0d0062;

  public static final int hongxing4 = 0x7f0d0063;

  public static final int huarunlogo = 0x7f0d0064;

  public static final int huise = 0x7f0d0065;

  public static final int huiyuanjifen = 0x7f0d0066;

  public static final int huiyuanzhekou = 0x7f0d0067;

  public static final int huiyuanzhekou_1 = 0x7f0d0068;

  public static final int huodong = 0x7f0d0069;

  public static final int huodong1 = 0x7f0d006a;

  public static final int huodong_bt = 0x7f0d006b;

  public static final int huodongbaoming = 0x7f0d006c;

  public static final int huodongzhekou = 0x7f0d006d;

  public static final int huodongzhekou_1 = 0x7f0d006e;

  public static final int ic_checked = 0x7f0d006f;

  public static final int ic_completed = 0x7f0d0070;

  public static final int ic_dot_default = 0x7f0d0071;

  public static final int ic_dot_selected = 0x7f0d0072;

  public static final int ic_error = 0x7f0d0073;

  public static final int ic_home_empty = 0x7f0d0074;

  public static final int ic_home_fill = 0x7f0d0075;

  /**
   * This is index 0x0076, or 118. ic_launcher_new and ic_launcher_new_foreground follow at 119 and
   * 120, because their names extend this one and sort right after it.
   */
  public static final int ic_launcher = 0x7f0d0076;

  public static final int ic_launcher_new = 0x7f0d0077;

  public static final int ic_launcher_new_foreground = 0x7f0d0078;

  public static final int ic_love_empty = 0x7f0d0079;

  public static final int ic_love_fill = 0x7f0d007a;

  public static final int ic_round_ddd = 0x7f0d007b;

  public static final int ic_star_empty = 0x7f0d007c;

  public static final int ic_star_fill = 0x7f0d007d;

  public static final int icon_12 = 0x7f0d007e;

  public static final int icon_anjiu2 = 0x7f0d007f;

  public static final int icon_bianji = 0x7f0d0080;

  public static final int icon_bingxie = 0x7f0d0081;

  public static final int icon_bukeyong = 0x7f0d0082;

  public static final int icon_buy_chenggong = 0x7f0d0083;

  public static final int icon_buy_guanbi = 0x7f0d0084;

  public static final int icon_buy_shibai = 0x7f0d0085;

  public static final int icon_buyticket_goupiaguize = 0x7f0d0086;

  public static final int icon_cha = 0x7f0d0087;

  public static final int icon_changdi = 0x7f0d0088;

  public static final int icon_check_in = 0x7f0d0089;

  public static final int icon_chenggong = 0x7f0d008a;

  public static final int icon_chenggong_tips = 0x7f0d008b;

  public static final int icon_dachong = 0x7f0d008c;

  public static final int icon_dancipiao = 0x7f0d008d;

  public static final int icon_dangan = 0x7f0d008e;

  public static final int icon_daxing1 = 0x7f0d008f;

  public static final int icon_daxing2 = 0x7f0d0090;

  public static final int icon_dengjidibu = 0x7f0d0091;

  public static final int icon_denglu = 0x7f0d0092;

  public static final int icon_dianhua = 0x7f0d0093;

  public static final int icon_dianhua_call = 0x7f0d0094;

  public static final int icon_dikou = 0x7f0d0095;

  public static final int icon_fanhui = 0x7f0d0096;

  public static final int icon_fanhui90 = 0x7f0d0097;

  public static final int icon_fengexian = 0x7f0d0098;

  public static final int icon_fukuan = 0x7f0d0099;

  public static final int icon_gengduo = 0x7f0d009a;

  public static final int icon_gonggao = 0x7f0d009b;

  public static final int icon_guanbi = 0x7f0d009c;

  public static final int icon_guwen = 0x7f0d009d;

  public static final int icon_guwen_hui = 0x7f0d009e;

  public static final int icon_huiyuan = 0x7f0d009f;

  public static final int icon_jianbiandibu = 0x7f0d00a0;

  public static final int icon_jianbiandingbu = 0x7f0d00a1;

  public static final int icon_jindukuang = 0x7f0d00a2;

  public static final int icon_jindutiao = 0x7f0d00a3;

  public static final int icon_jindutiao_small = 0x7f0d00a4;

  public static final int icon_jingshi = 0x7f0d00a5;

  public static final int icon_kechengbao = 0x7f0d00a6;

  public static final int icon_kechengtouxiang = 0x7f0d00a7;

  public static final int icon_logowanxaing = 0x7f0d00a8;

  public static final int icon_phone = 0x7f0d00a9;

  public static final int icon_pingjia = 0x7f0d00aa;

  public static final int icon_quanyi = 0x7f0d00ab;

  public static final int icon_sanjiao = 0x7f0d00ac;

  public static final int icon_sanjiao_lanse = 0x7f0d00ad;

  public static final int icon_shezhi = 0x7f0d00ae;

  public static final int icon_shibai = 0x7f0d00af;

  public static final int icon_shibai_online = 0x7f0d00b0;

  public static final int icon_shoucang = 0x7f0d00b1;

  public static final int icon_shoucang_class = 0x7f0d00b2;

  public static final int icon_shouji = 0x7f0d00b3;

  public static final int icon_sy_dingwei = 0x7f0d00b4;

  public static final int icon_tainjia = 0x7f0d00b5;

  public static final int icon_tijiao = 0x7f0d00b6;

  public static final int icon_tiyankezhanwei = 0x7f0d00b7;

  public static final int icon_touxiangshezhi = 0x7f0d00b8;

  public static final int icon_touxianshoucan = 0x7f0d00b9;

  public static final int icon_tubiao = 0x7f0d00ba;

  public static final int icon_vip = 0x7f0d00bb;

  public static final int icon_weixin = 0x7f0d00bc;

  public static final int icon_wi_fi = 0x7f0d00bd;

  /**
   * icon_xaioxi and icon_xiaoxi on the next line are two distinct constants, with ids 0x00be and
   * 0x00bf. A lookup through one name never yields the other's resource.
   */
  public static final int icon_xaioxi = 0x7f0d00be;

  public static final int icon_xiaoxi = 0x7f0d00bf;

  public static final int icon_xing1 = 0x7f0d00c0;

  public static final int icon_xing2 = 0x7f0d00c1;

  public static final int icon_xingxing1 = 0x7f0d00c2;

  public static final int icon_xingxing2 = 0x7f0d00c3;

  public static final int icon_xuanze = 0x7f0d00c4;

  public static final int icon_xuanzhong = 0x7f0d00c5;

  public static final int icon_xuehua_sign = 0x7f0d00c6;

  public static final int icon_yanzhengma = 0x7f0d00c7;

  public static final int icon_you = 0x7f0d00c8;

  public static final int icon_youjian = 0x7f0d00c9;

  public static final int icon_zanshi = 0x7f0d00ca;

  public static final int icon_zanwuhuodong = 0x7f0d00cb;

  public static final int icon_zhifubao = 0x7f0d00cc;

  public static final int icon_zhongji = 0x7f0d00cd;

  public static final int icon_zuo = 0x7f0d00ce;

  public static final int iconfont_downgrey = 0x7f0d00cf;

  public static final int jiaol_icon = 0x7f0d00d0;

  public static final int jiaol_shoucang1 = 0x7f0d00d1;

  public static final int jiaol_shoucang2 = 0x7f0d00d2;

  public static final int jichukejie = 0x7f0d00d3;

  public static final int jifen = 0x7f0d00d4;

  public static final int jifen_1 = 0x7f0d00d5;

  public static final int jifen_2 = 0x7f0d00d6;

  public static final int jifen_3 = 0x7f0d00d7;

  public static final int jifenbeijing = 0x7f0d00d8;

  public static final int jihuo_denglu = 0x7f0d00d9;

  /**
   * jindutiao_0 to jindutiao_3 hold consecutive indices 218 to 221 (0x00da to 0x00dd). For this
   * run only, the index equals 218 plus the name's trailing digit.
   */
  public static final int jindutiao_0 = 0x7f0d00da;

  public static final int jindutiao_1 = 0x7f0d00db;

  public static final int jindutiao_2 = 0x7f0d00dc;

  public static final int jindutiao_3 = 0x7f0d00dd;

  public static final int kap4 = 0x7f0d00de;

  public static final int kaq1 = 0x7f0d00df;

  public static final int kaq2 = 0x7f0d00e0;

  public static final int kaq3 = 0x7f0d00e1;

  public static final int kebiaobiangeng = 0x7f0d00e2;

  public static final int kebiaobiangeng_1 = 0x7f0d00e3;

  public static final int kechengtu = 0x7f0d00e4;

  public static final int kechengtu_zhanwei = 0x7f0d00e5;

  public static final int kechengtuisong = 0x7f0d00e6;

  public static final int kequan_piaokeshiyong = 0x7f0d00e7;

  public static final int kequan_piaoyiguoqi = 0x7f0d00e8;

  public static final int kequan_piaoyishiyong = 0x7f0d00e9;

  public static final int kong = 0x7f0d00ea;

  public static final int kongbaiye = 0x7f0d00eb;

  public static final int kuaijieshuliang_weixuanzhong = 0x7f0d00ec;

  public static final int kuaijieshuliang_xuanzhong = 0x7f0d00ed;

  public static final int lanse = 0x7f0d00ee;

  public static final int lianxipiao = 0x7f0d00ef;

  public static final int ljtiyan = 0x7f0d00f0;

  public static final int login_anniu_next = 0x7f0d00f1;

  public static final int login_logo = 0x7f0d00f2;

  public static final int lunbo = 0x7f0d00f3;

  public static final int lunbo_def = 0x7f0d00f4;

  public static final int mainfeilainxipiao = 0x7f0d00f5;

  /**
   * This name sorts after mainfeilainxipiao on the previous line because "ma" precedes "mi". That
   * gives the two adjacent ids 0x00f5 and 0x00f6, even though the names differ only in the order
   * of their letters.
   */
  public static final int mianfeilianxipiao_1 = 0x7f0d00f6;

  public static final int mokuai1 = 0x7f0d00f7;

  public static final int mokuai_jiazai = 0x7f0d00f8;

  public static final int moren_denglu = 0x7f0d00f9;

  public static final int peitongpiao = 0x7f0d00fa;

  public static final int phone = 0x7f0d00fb;

  public static final int qiand_bg = 0x7f0d00fc;

  public static final int qiand_jifen = 0x7f0d00fd;

  public static final int qiandaoanniu = 0x7f0d00fe;

  public static final int qiandaoanniu_1 = 0x7f0d00ff;

  /**
   * This is index 0x0100, or 256, one past qiandaoanniu_1 at 0x00ff, or 255. It is where the entry
   * index first needs a third hex digit, and the type byte 0x0d stays the same across the carry.
   */
  public static final int qiandaoanniu_2 = 0x7f0d0100;

  public static final int qiandaobeijing = 0x7f0d0101;

  public static final int qieh_bg = 0x7f0d0102;

  public static final int quany_bg = 0x7f0d0103;

  public static final int quany_chuji = 0x7f0d0104;

  public static final int quany_chuji1 = 0x7f0d0105;

  public static final int quany_gaoji = 0x7f0d0106;

  public static final int quany_gaoji1 = 0x7f0d0107;

  public static final int quany_gopiao1 = 0x7f0d0108;

  public static final int quany_gopiao2 = 0x7f0d0109;

  /**
   * quany_huiy1 and quany_huiy2 are separate entries at indices 266 and 267 (0x010a and 0x010b).
   * Nothing in the class ties numbered names like these together.
   */
  public static final int quany_huiy1 = 0x7f0d010a;

  public static final int quany_huiy2 = 0x7f0d010b;

  public static final int quany_huod1 = 0x7f0d010c;

  public static final int quany_huod2 = 0x7f0d010d;

  public static final int quany_huodzhek1 = 0x7f0d010e;

  public static final int quany_huodzhek2 = 0x7f0d010f;

  public static final int quany_jifen = 0x7f0d0110;

  public static final int quany_jifen1 = 0x7f0d0111;

  public static final int quany_jifen2 = 0x7f0d0112;

  public static final int quany_kebiao1 = 0x7f0d0113;

  public static final int quany_kebiao2 = 0x7f0d0114;

  public static final int quany_mianf1 = 0x7f0d0115;

  public static final int quany_mianf2 = 0x7f0d0116;

  public static final int quany_shangp1 = 0x7f0d0117;

  public static final int quany_shangp2 = 0x7f0d0118;

  public static final int quany_suo = 0x7f0d0119;

  public static final int quany_tuisong1 = 0x7f0d011a;

  public static final int quany_tuisong2 = 0x7f0d011b;

  public static final int quany_vip = 0x7f0d011c;

  public static final int quany_vip1 = 0x7f0d011d;

  public static final int quany_weikaifang = 0x7f0d011e;

  public static final int quany_xiaofei = 0x7f0d011f;

  public static final int quany_xuke1 = 0x7f0d0120;

  public static final int quany_xuke2 = 0x7f0d0121;

  public static final int quany_xuzh1 = 0x7f0d0122;

  public static final int quany_xuzh2 = 0x7f0d0123;

  public static final int quany_yuan1 = 0x7f0d0124;

  public static final int quany_yuan2 = 0x7f0d0125;

  public static final int quany_zhongji = 0x7f0d0126;

  public static final int quany_zhongji1 = 0x7f0d0127;

  public static final int sanjiao = 0x7f0d0128;

  public static final int search_sousuo = 0x7f0d0129;

  public static final int shangpinzhekou = 0x7f0d012a;

  public static final int shangpinzhekou_1 = 0x7f0d012b;

  public static final int shanping2 = 0x7f0d012c;

  public static final int shape = 0x7f0d012d;

  public static final int shiduanpiao = 0x7f0d012e;

  public static final int shiduanpiao_1 = 0x7f0d012f;

  public static final int shijian = 0x7f0d0130;

  public static final int shouye = 0x7f0d0131;

  public static final int shouye_bt = 0x7f0d0132;

  public static final int shuru = 0x7f0d0133;

  public static final int shurukuang = 0x7f0d0134;

  public static final int shy_banner_lunbo = 0x7f0d0135;

  public static final int shy_banner_lunbo1 = 0x7f0d0136;

  public static final int shy_bingfen = 0x7f0d0137;

  public static final int shy_erweima = 0x7f0d0138;

  public static final int shy_erweima2 = 0x7f0d0139;

  public static final int shy_jiaol = 0x7f0d013a;

  public static final int shy_jiaol2 = 0x7f0d013b;

  public static final int shy_kech = 0x7f0d013c;

  public static final int shy_kech2 = 0x7f0d013d;

  public static final int shy_qiandao = 0x7f0d013e;

  public static final int shy_qiandao2 = 0x7f0d013f;

  public static final int shy_quanyi = 0x7f0d0140;

  public static final int shy_quanyi2 = 0x7f0d0141;

  public static final int shy_shang = 0x7f0d0142;

  public static final int shy_sound = 0x7f0d0143;

  public static final int shy_sousuo = 0x7f0d0144;

  public static final int shy_sousuo2 = 0x7f0d0145;

  public static final int shy_star_hong = 0x7f0d0146;

  public static final int shy_star_hui = 0x7f0d0147;

  public static final int shy_wode = 0x7f0d0148;

  public static final int shy_xuanz = 0x7f0d0149;

  public static final int sousuo_bg = 0x7f0d014a;

  public static final int sousuokuang_1 = 0x7f0d014b;

  /**
   * star_empty, star_full and star_half take indices 332 to 334 (0x014c to 0x014e), ordered by
   * name only.
   */
  public static final int star_empty = 0x7f0d014c;

  public static final int star_full = 0x7f0d014d;

  public static final int star_half = 0x7f0d014e;

  public static final int sy_huodong = 0x7f0d014f;

  public static final int sy_huodong2 = 0x7f0d0150;

  public static final int tiyank_tu = 0x7f0d0151;

  public static final int touxiang1_zhanwei = 0x7f0d0152;

  public static final int touxiang_waiquan = 0x7f0d0153;

  public static final int touxiang_zhanwei = 0x7f0d0154;

  public static final int triangle = 0x7f0d0155;

  public static final int tu1_zhanwei = 0x7f0d0156;

  public static final int viphuiyuan = 0x7f0d0157;

  public static final int wddd_dcp = 0x7f0d0158;

  public static final int wddd_kcp = 0x7f0d0159;

  public static final int wddd_lxp = 0x7f0d015a;

  public static final int wddd_ptp = 0x7f0d015b;

  public static final int wddd_sdp = 0x7f0d015c;

  public static final int wdhd_yibaoming = 0x7f0d015d;

  public static final int wdhd_yiquxiao = 0x7f0d015e;

  public static final int wdhd_yiwancheng = 0x7f0d015f;

  public static final int wdsdp_sdp = 0x7f0d0160;

  public static final int wode = 0x7f0d0161;

  public static final int wode_bt = 0x7f0d0162;

  public static final int xiangq_anniu = 0x7f0d0163;

  public static final int xiangq_dianhua = 0x7f0d0164;

  public static final int xiangq_gengduo = 0x7f0d0165;

  /**
   * xiangq_star1 to xiangq_star6 run from index 358 to 363 (0x0166 to 0x016b), one id per suffix
   * number.
   */
  public static final int xiangq_star1 = 0x7f0d0166;

  public static final int xiangq_star2 = 0x7f0d0167;

  public static final int xiangq_star3 = 0x7f0d0168;

  public static final int xiangq_star4 = 0x7f0d0169;

  public static final int xiangq_star5 = 0x7f0d016a;

  public static final int xiangq_star6 = 0x7f0d016b;

  public static final int xiangq_toux = 0x7f0d016c;

  public static final int xiangq_tu = 0x7f0d016d;

  public static final int xiangq_tu2 = 0x7f0d016e;

  public static final int xiangq_tubiao = 0x7f0d016f;

  public static final int xianjin_piaokeshiyong = 0x7f0d0170;

  public static final int xianjin_piaoyiguoqi = 0x7f0d0171;

  public static final int xianjin_piaoyishiyong = 0x7f0d0172;

  public static final int xianshangshoupiao = 0x7f0d0173;

  public static final int xianshangxueke = 0x7f0d0174;

  public static final int xianshangxuke_1 = 0x7f0d0175;

  public static final int xiaohonghua_hong = 0x7f0d0176;

  public static final int xiaohonghua_hui = 0x7f0d0177;

  public static final int xq_fenx = 0x7f0d0178;

  public static final int xq_pyq = 0x7f0d0179;

  public static final int xq_sc = 0x7f0d017a;

  public static final int xq_weixin = 0x7f0d017b;

  public static final int xqye_jiezhi = 0x7f0d017c;

  public static final int xuehua = 0x7f0d017d;

  public static final int xuekezhekou_1 = 0x7f0d017e;

  public static final int xukezhekou = 0x7f0d017f;

  public static final int xxzx_shezhi = 0x7f0d0180;

  public static final int xxzx_shuazi = 0x7f0d0181;

  public static final int xzsksj_cehua = 0x7f0d0182;

  public static final int yanzhengma = 0x7f0d0183;

  public static final int yanzhengmadenglu = 0x7f0d0184;

  public static final int yiguozha1 = 0x7f0d0185;

  public static final int yiqupiao1 = 0x7f0d0186;

  public static final int yixuanzhe = 0x7f0d0187;

  public static final int yixuanzhecopy = 0x7f0d0188;

  public static final int zanweikaifang = 0x7f0d0189;

  public static final int zhongjihuiyuan = 0x7f0d018a;

  /**
   * This is the last and highest entry, at index 0x018b, or 395. Since the indices start at 0, the
   * class holds 396 ids.
   */
  public static final int zhonj = 0x7f0d018b;

  /**
   * The constructor is private, so no instance can be made from outside. The class serves only as
   * a namespace for the constants above.
   */
  private R$mipmap() {}
}
