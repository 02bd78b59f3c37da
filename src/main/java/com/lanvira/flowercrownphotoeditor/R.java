package com.lanvira.flowercrownphotoeditor;

public final class R {
	public static final class anim {
		public static final int animation = 2130968576;
		public static final int close_menu = 2130968577;
		public static final int dialog_close = 2130968578;
		public static final int dialog_open = 2130968579;
		public static final int downright_corner_animation = 2130968580;
		public static final int jellyanim = 2130968581;
		public static final int open_menu = 2130968582;
		public static final int r_left = 2130968583;
		public static final int shake = 2130968584;
	}

	public static final class attr {
		public static final int adSize = 2130771968;
		public static final int adSizes = 2130771969;
		public static final int adUnitId = 2130771970;
		public static final int aspectRatioX = 2130771987;
		public static final int aspectRatioY = 2130771988;
		public static final int cameraBearing = 2130771972;
		public static final int cameraTargetLat = 2130771973;
		public static final int cameraTargetLng = 2130771974;
		public static final int cameraTilt = 2130771975;
		public static final int cameraZoom = 2130771976;
		public static final int centerInParent = 2130772000;
		public static final int fixAspectRatio = 2130771986;
		public static final int fontName = 2130771990;
		public static final int guidelines = 2130771985;
		public static final int image = 2130771991;
		public static final int imageResource = 2130771989;
		public static final int image_height = 2130771993;
		public static final int image_width = 2130771992;
		public static final int left = 2130771999;
		public static final int mapType = 2130771971;
		public static final int push_deleteimage = 2130771995;
		public static final int push_image = 2130771994;
		public static final int push_image_height = 2130771997;
		public static final int push_image_width = 2130771996;
		public static final int top = 2130771998;
		public static final int uiCompass = 2130771977;
		public static final int uiRotateGestures = 2130771978;
		public static final int uiScrollGestures = 2130771979;
		public static final int uiTiltGestures = 2130771980;
		public static final int uiZoomControls = 2130771981;
		public static final int uiZoomGestures = 2130771982;
		public static final int useViewLifecycle = 2130771983;
		public static final int zOrderOnTop = 2130771984;
	}

	public static final class color {
		public static final int black = 2131034123;
		public static final int black_translucent = 2131034122;
		public static final int blue = 2131034125;
		public static final int blue_black = 2131034130;
		public static final int chocolate_coffee = 2131034133;
		public static final int common_action_bar_splitter = 2131034121;
		public static final int common_signin_btn_dark_text_default = 2131034112;
		public static final int common_signin_btn_dark_text_disabled = 2131034114;
		public static final int common_signin_btn_dark_text_focused = 2131034115;
		public static final int common_signin_btn_dark_text_pressed = 2131034113;
		public static final int common_signin_btn_default_background = 2131034120;
		public static final int common_signin_btn_light_text_default = 2131034116;
		public static final int common_signin_btn_light_text_disabled = 2131034118;
		public static final int common_signin_btn_light_text_focused = 2131034119;
		public static final int common_signin_btn_light_text_pressed = 2131034117;
		public static final int common_signin_btn_text_dark = 2131034134;
		public static final int common_signin_btn_text_light = 2131034135;
		public static final int gray = 2131034129;
		public static final int hs_color = 2131034132;
		public static final int navy_blue = 2131034126;
		public static final int orange = 2131034128;
		public static final int red = 2131034127;
		public static final int trans = 2131034131;
		public static final int white = 2131034124;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131361792;
		public static final int activity_vertical_margin = 2131361793;
		public static final int font_header = 2131361795;
		public static final int start_btns_size = 2131361796;
		public static final int topbar_height = 2131361794;
	}

	public static final class drawable {
		public static final int add_bg = 2130837504;
		public static final int back_btn_selector = 2130837505;
		public static final int back_change = 2130837506;
		public static final int bgeditor = 2130837507;
		public static final int bottom_bg = 2130837508;
		public static final int btm_bg = 2130837509;
		public static final int btn_next_selector = 2130837510;
		public static final int btn_share_selector = 2130837511;
		public static final int camera_change = 2130837512;
		public static final int close_btn = 2130837513;
		public static final int common_signin_btn_icon_dark = 2130837514;
		public static final int common_signin_btn_icon_disabled_dark = 2130837515;
		public static final int common_signin_btn_icon_disabled_focus_dark = 2130837516;
		public static final int common_signin_btn_icon_disabled_focus_light = 2130837517;
		public static final int common_signin_btn_icon_disabled_light = 2130837518;
		public static final int common_signin_btn_icon_focus_dark = 2130837519;
		public static final int common_signin_btn_icon_focus_light = 2130837520;
		public static final int common_signin_btn_icon_light = 2130837521;
		public static final int common_signin_btn_icon_normal_dark = 2130837522;
		public static final int common_signin_btn_icon_normal_light = 2130837523;
		public static final int common_signin_btn_icon_pressed_dark = 2130837524;
		public static final int common_signin_btn_icon_pressed_light = 2130837525;
		public static final int common_signin_btn_text_dark = 2130837526;
		public static final int common_signin_btn_text_disabled_dark = 2130837527;
		public static final int common_signin_btn_text_disabled_focus_dark = 2130837528;
		public static final int common_signin_btn_text_disabled_focus_light = 2130837529;
		public static final int common_signin_btn_text_disabled_light = 2130837530;
		public static final int common_signin_btn_text_focus_dark = 2130837531;
		public static final int common_signin_btn_text_focus_light = 2130837532;
		public static final int common_signin_btn_text_light = 2130837533;
		public static final int common_signin_btn_text_normal_dark = 2130837534;
		public static final int common_signin_btn_text_normal_light = 2130837535;
		public static final int common_signin_btn_text_pressed_dark = 2130837536;
		public static final int common_signin_btn_text_pressed_light = 2130837537;
		public static final int delete = 2130837538;
		public static final int frame = 2130837539;
		public static final int frame_bg = 2130837540;
		public static final int frame_change = 2130837541;
		public static final int frame_select = 2130837542;
		public static final int gallary_change = 2130837543;
		public static final int ic_launcher = 2130837544;
		public static final int ic_plusone_medium_off_client = 2130837545;
		public static final int ic_plusone_small_off_client = 2130837546;
		public static final int ic_plusone_standard_off_client = 2130837547;
		public static final int ic_plusone_tall_off_client = 2130837548;
		public static final int icon_delete = 2130837549;
		public static final int icon_resize = 2130837550;
		public static final int image_box = 2130837551;
		public static final int main_bg = 2130837552;
		public static final int mid_bg = 2130837553;
		public static final int mid_border = 2130837554;
		public static final int more_btn_selector = 2130837555;
		public static final int mycreation_change = 2130837556;
		public static final int ok_change = 2130837557;
		public static final int point = 2130837558;
		public static final int presed_bck = 2130837559;
		public static final int presed_cam = 2130837560;
		public static final int presed_cls = 2130837561;
		public static final int presed_del = 2130837562;
		public static final int presed_done = 2130837563;
		public static final int presed_frm = 2130837564;
		public static final int presed_gal = 2130837565;
		public static final int presed_more = 2130837566;
		public static final int presed_mycr = 2130837567;
		public static final int presed_save = 2130837568;
		public static final int presed_shr = 2130837569;
		public static final int presed_skip = 2130837570;
		public static final int presedd_del = 2130837571;
		public static final int presedd_share = 2130837572;
		public static final int presedmy_shr = 2130837573;
		public static final int press_next = 2130837574;
		public static final int progress_dialogue = 2130837575;
		public static final int push_btn_deleteselector = 2130837576;
		public static final int push_btn_selector = 2130837577;
		public static final int save_btn_selector = 2130837578;
		public static final int save_change = 2130837579;
		public static final int seconddelete_change = 2130837580;
		public static final int secondshare_change = 2130837581;
		public static final int seek_progress = 2130837582;
		public static final int share1_presed = 2130837583;
		public static final int share1_unpresed = 2130837584;
		public static final int share_btn_selector = 2130837585;
		public static final int share_btn_selector1 = 2130837586;
		public static final int share_change = 2130837587;
		public static final int share_changemy = 2130837588;
		public static final int shr_presed = 2130837589;
		public static final int shr_unpresed = 2130837590;
		public static final int skip_change = 2130837591;
		public static final int start_camera_btn_selector = 2130837592;
		public static final int start_gallery_btn_selector = 2130837593;
		public static final int sticker_bg_unpresed = 2130837594;
		public static final int sticker_box = 2130837595;
		public static final int top_bg = 2130837596;
		public static final int turban_btn_selector = 2130837597;
		public static final int turban_change = 2130837598;
		public static final int turben_change = 2130837599;
		public static final int txtbg_close_btn = 2130837600;
		public static final int unpresed_bck = 2130837601;
		public static final int unpresed_cam = 2130837602;
		public static final int unpresed_cls = 2130837603;
		public static final int unpresed_del = 2130837604;
		public static final int unpresed_done = 2130837605;
		public static final int unpresed_frm = 2130837606;
		public static final int unpresed_gal = 2130837607;
		public static final int unpresed_more = 2130837608;
		public static final int unpresed_mycr = 2130837609;
		public static final int unpresed_save = 2130837610;
		public static final int unpresed_shr = 2130837611;
		public static final int unpresed_skip = 2130837612;
		public static final int unpresedd_del = 2130837613;
		public static final int unpresedd_share = 2130837614;
		public static final int unpresedmy_shr = 2130837615;
		public static final int unpress_next = 2130837616;
	}

	public static final class id {
		public static final int CropOverlayView = 2131099657;
		public static final int ImageView_image = 2131099656;
		public static final int Include_opacitySliderview = 2131099677;
		public static final int Linear = 2131099681;
		public static final int RelativeBottom = 2131099684;
		public static final int ZoomableImageView = 2131099669;
		public static final int action_settings = 2131099704;
		public static final int adView = 2131099687;
		public static final int btnBack = 2131099697;
		public static final int btnDelete = 2131099690;
		public static final int btnDone = 2131099664;
		public static final int btnEditGallery = 2131099672;
		public static final int btnEditSticker = 2131099674;
		public static final int btnEditStickerOpacity = 2131099675;
		public static final int btnShare = 2131099676;
		public static final int btnStartCamera = 2131099682;
		public static final int btnStartGallery = 2131099683;
		public static final int cropImageView = 2131099663;
		public static final int flEditor = 2131099667;
		public static final int flIImgEditor = 2131099662;
		public static final int flThumbContainer = 2131099688;
		public static final int gridView1 = 2131099701;
		public static final int hybrid = 2131099652;
		public static final int none = 2131099648;
		public static final int normal = 2131099649;
		public static final int off = 2131099655;
		public static final int on = 2131099653;
		public static final int onTouch = 2131099654;
		public static final int push_delete = 2131099679;
		public static final int push_view = 2131099680;
		public static final int satellite = 2131099650;
		public static final int slider_view_Agree = 2131099694;
		public static final int slider_view_seek_bar = 2131099695;
		public static final int terrain = 2131099651;
		public static final int textViewTitle = 2131099661;
		public static final int tiv = 2131099696;
		public static final int topbar = 2131099700;
		public static final int tv_Start = 2131099686;
		public static final int view = 2131099678;
		public static final int ivPhotoImage = 2131099668;
		public static final int layoutToolbar = 2131099658;
		public static final int imageViewBack = 2131099659;
		public static final int imageViewUpload = 2131099660;
		public static final int linear = 2131099670;
		public static final int iv_Skip = 2131099665;
		public static final int iv_myCreation = 2131099685;
		public static final int imageViewSave = 2131099673;
		public static final int ll_container = 2131099666;
		public static final int ivImageThumb = 2131099689;
		public static final int iv_image = 2131099698;
		public static final int lvImageList = 2131099691;
		public static final int img_delete = 2131099699;
		public static final int ll_bottom = 2131099702;
		public static final int ivpip_tiny = 2131099703;
		public static final int ib_seekbar_Close = 2131099693;
		public static final int ll_btn_container = 2131099671;
		public static final int ll_slider_view = 2131099692;
	}

	public static final class integer {
		public static final int circle_indicator_radius = 2131230724;
		public static final int google_play_services_version = 2131230720;
		public static final int number_of_columns = 2131230721;
		public static final int text_popup_height = 2131230722;
		public static final int thumb_size = 2131230723;
	}

	public static final class layout {
		public static final int crop_image_view = 2130903040;
		public static final int punjabiturbancropimage = 2130903041;
		public static final int punjabiturbaneditoractivity = 2130903042;
		public static final int punjabiturbanimageviewdelete = 2130903043;
		public static final int punjabiturbanmainactivity = 2130903044;
		public static final int punjabiturbanmainroadapter = 2130903045;
		public static final int punjabiturbanmycreation = 2130903046;
		public static final int punjabiturbanopacityseekview = 2130903047;
		public static final int punjabiturbanrawimagesticker = 2130903048;
		public static final int punjabiturbanshared = 2130903049;
		public static final int punjabiturbanstickergridview = 2130903050;
		public static final int punjabiturbanstickerimageraw = 2130903051;
	}

	public static final class menu {
		public static final int main = 2131427328;
	}

	public static final class string {
		public static final int action_settings = 2131165215;
		public static final int adsbanner = 2131165212;
		public static final int adsentry = 2131165213;
		public static final int app_name = 2131165211;
		public static final int auth_client_needs_enabling_title = 2131165205;
		public static final int auth_client_needs_installation_title = 2131165206;
		public static final int auth_client_needs_update_title = 2131165207;
		public static final int auth_client_play_services_err_notification_msg = 2131165208;
		public static final int auth_client_requested_by_msg = 2131165209;
		public static final int auth_client_using_bad_version_title = 2131165204;
		public static final int common_google_play_services_enable_button = 2131165190;
		public static final int common_google_play_services_enable_text = 2131165189;
		public static final int common_google_play_services_enable_title = 2131165188;
		public static final int common_google_play_services_install_button = 2131165187;
		public static final int common_google_play_services_install_text_phone = 2131165185;
		public static final int common_google_play_services_install_text_tablet = 2131165186;
		public static final int common_google_play_services_install_title = 2131165184;
		public static final int common_google_play_services_invalid_account_text = 2131165196;
		public static final int common_google_play_services_invalid_account_title = 2131165195;
		public static final int common_google_play_services_network_error_text = 2131165194;
		public static final int common_google_play_services_network_error_title = 2131165193;
		public static final int common_google_play_services_unknown_issue = 2131165197;
		public static final int common_google_play_services_unsupported_date_text = 2131165200;
		public static final int common_google_play_services_unsupported_text = 2131165199;
		public static final int common_google_play_services_unsupported_title = 2131165198;
		public static final int common_google_play_services_update_button = 2131165201;
		public static final int common_google_play_services_update_text = 2131165192;
		public static final int common_google_play_services_update_title = 2131165191;
		public static final int common_signin_button_text = 2131165202;
		public static final int common_signin_button_text_long = 2131165203;
		public static final int hello_world = 2131165214;
		public static final int location_client_powered_by_google = 2131165210;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131296256;
		public static final int AppTheme = 2131296257;
	}

	public static final class styleable {
		public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] CropImageView = { 2130771985, 2130771986, 2130771987, 2130771988, 2130771989 };
		public static final int CropImageView_aspectRatioX = 2;
		public static final int CropImageView_aspectRatioY = 3;
		public static final int CropImageView_fixAspectRatio = 1;
		public static final int CropImageView_guidelines = 0;
		public static final int CropImageView_imageResource = 4;
		public static final int[] CustomTextViewStyle = { 2130771990 };
		public static final int CustomTextViewStyle_fontName = 0;
		public static final int[] MapAttrs = { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984 };
		public static final int MapAttrs_cameraBearing = 1;
		public static final int MapAttrs_cameraTargetLat = 2;
		public static final int MapAttrs_cameraTargetLng = 3;
		public static final int MapAttrs_cameraTilt = 4;
		public static final int MapAttrs_cameraZoom = 5;
		public static final int MapAttrs_mapType = 0;
		public static final int MapAttrs_uiCompass = 6;
		public static final int MapAttrs_uiRotateGestures = 7;
		public static final int MapAttrs_uiScrollGestures = 8;
		public static final int MapAttrs_uiTiltGestures = 9;
		public static final int MapAttrs_uiZoomControls = 10;
		public static final int MapAttrs_uiZoomGestures = 11;
		public static final int MapAttrs_useViewLifecycle = 12;
		public static final int MapAttrs_zOrderOnTop = 13;
		public static final int[] PunjabiTurbanssingleview = { 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000 };
		public static final int PunjabiTurbanssingleview_centerInParent = 9;
		public static final int PunjabiTurbanssingleview_image = 0;
		public static final int PunjabiTurbanssingleview_image_height = 2;
		public static final int PunjabiTurbanssingleview_image_width = 1;
		public static final int PunjabiTurbanssingleview_left = 8;
		public static final int PunjabiTurbanssingleview_push_deleteimage = 4;
		public static final int PunjabiTurbanssingleview_push_image = 3;
		public static final int PunjabiTurbanssingleview_push_image_height = 6;
		public static final int PunjabiTurbanssingleview_push_image_width = 5;
		public static final int PunjabiTurbanssingleview_top = 7;
	}
}
