package com.umeng.message.lib;

public final class R {
	public final static class style {
		public static final int Theme_UMDefault = 2131296562;
		public static final int VKAlertDialog = 2131296574;
		public static final int VK_Transparent = 2131296573;
		public static final int umeng_socialize_popup_dialog = 2131296680;
		
	
	}
	public static final class string {
		public static final int com_facebook_dialogloginactivity_ok_button = 2131165232;
		
		public static final int com_facebook_image_download_unknown_error = 2131165233;
		
		public static final int com_facebook_internet_permission_error_message = 2131165234;
		
		public static final int com_facebook_internet_permission_error_title = 2131165235;
		
		public static final int com_facebook_like_button_liked = 2131165236;
		
		public static final int com_facebook_like_button_not_liked = 2131165237;
		
		public static final int com_facebook_loading = 2131165238;
		
		public static final int com_facebook_loginview_cancel_action = 2131165239;
		
		public static final int com_facebook_loginview_log_in_button = 2131165240;
		
		public static final int com_facebook_loginview_log_in_button_long = 2131165241;
		
		public static final int com_facebook_loginview_log_out_action = 2131165242;
		
		public static final int com_facebook_loginview_log_out_button = 2131165243;
		
		public static final int com_facebook_loginview_logged_in_as = 2131165244;
		
		public static final int com_facebook_loginview_logged_in_using_facebook = 2131165245;
		
		public static final int com_facebook_requesterror_password_changed = 2131165246;
		
		public static final int com_facebook_requesterror_permissions = 2131165247;
		
		public static final int com_facebook_requesterror_reconnect = 2131165248;
		
		public static final int com_facebook_send_button_text = 2131165249;
		
		public static final int com_facebook_share_button_text = 2131165250;
		
		public static final int com_facebook_tooltip_default = 2131165251;
		
		public static final int foursquare_content = 2131165259;
		
		public static final int foursquare_no_client = 2131165260;
		
		public static final int foursquare_showword = 2131165261;
		
		public static final int kakao_content = 2131165268;
		
		public static final int kakao_no_client = 2131165269;
		
		public static final int kakao_no_content = 2131165270;
		
		public static final int kakao_showword = 2131165271;
		
		public static final int messenger_send_button_text = 2131165274;
		
		public static final int umeng_socialize_sharetodouban = 2131165301;
		
		public static final int umeng_socialize_sharetolinkin = 2131165302;
		
		public static final int umeng_socialize_sharetorenren = 2131165303;
		
		public static final int umeng_socialize_sharetosina = 2131165304;
		
		public static final int umeng_socialize_sharetotencent = 2131165305;
		
		public static final int umeng_socialize_sharetotwitter = 2131165306;
		
		public static final int vk_enter_captcha_text = 2131165316;
		
		public static final int vk_name = 2131165317;
		
		public static final int vk_new_message_text = 2131165318;
		
		public static final int vk_new_post_settings = 2131165319;
		
		public static final int vk_retry = 2131165320;
		
		public static final int vk_send = 2131165321;
		
		public static final int vk_share = 2131165322;
	}
	
	
	public static final class layout {
		public static final int com_facebook_activity_layout = 2130968686;
		
		public static final int com_facebook_login_fragment = 2130968687;
		
		public static final int socialize_share_menu_item = 2130968884;
		
		public static final int umeng_socialize_activity_kakao_webview = 2130968901;
		
		public static final int umeng_socialize_oauth_dialog = 2130968902;
		
		public static final int umeng_socialize_share = 2130968903;
		
		public static final int upush_bar_image_notification = 2130968906;
		
		public static final int upush_notification = 2130968907;
		
		public static final int vk_captcha_dialog = 2130968909;
		
		public static final int vk_open_auth_dialog = 2130968910;
		
		public static final int vk_share_dialog = 2130968911;
	}
	
	public static final class id {
		public static final int attachmentLinkLayout = 2131559644;
		
		public static final int captchaAnswer = 2131559634;
		
		public static final int captcha_container = 2131559631;
		
		public static final int com_facebook_fragment_container = 2131558988;
		
		public static final int com_facebook_login_activity_progress_bar = 2131558989;
		
		public static final int copyUrl = 2131559635;
		
		public static final int imageView = 2131559633;
		
		public static final int imagesContainer = 2131559643;
		
		public static final int imagesScrollView = 2131559642;
		
		public static final int linkHost = 2131559646;
		
		public static final int linkTitle = 2131559645;
		
		public static final int notification_bar_image = 2131559623;
		
		public static final int notification_large_icon1 = 2131559625;
		
		public static final int notification_large_icon2 = 2131559629;
		
		public static final int notification_text = 2131559627;
		
		public static final int notification_title = 2131559626;
		
		public static final int postContentLayout = 2131559640;
		
		public static final int postSettingsLayout = 2131559647;
		
		public static final int progress = 2131559387;
		
		public static final int progressBar = 2131559632;
		
		public static final int progress_bar = 2131559597;
		
		public static final int progress_bar_parent = 2131559605;
		
		public static final int root = 2131559606;
		
		public static final int sendButton = 2131559639;
		
		public static final int sendButtonLayout = 2131559637;
		
		public static final int sendProgress = 2131559638;
		
		public static final int shareText = 2131559641;
		
		public static final int socialize_image_view = 2131559554;
		
		public static final int socialize_text_view = 2131559555;
		
		public static final int topBarLayout = 2131559636;
		
		public static final int umeng_back = 2131559600;
		
		public static final int umeng_del = 2131559614;
		
		public static final int umeng_image_edge = 2131559611;
		
		public static final int umeng_share_btn = 2131559601;
		
		public static final int umeng_share_icon = 2131559612;
		
		public static final int umeng_socialize_follow = 2131559602;
		
		public static final int umeng_socialize_follow_check = 2131559603;
		
		public static final int umeng_socialize_share_bottom_area = 2131559610;
		
		public static final int umeng_socialize_share_edittext = 2131559608;
		
		public static final int umeng_socialize_share_titlebar = 2131559607;
		
		public static final int umeng_socialize_share_word_num = 2131559609;
		
		public static final int umeng_socialize_titlebar = 2131559598;
		
		public static final int umeng_title = 2131559599;
		
		public static final int umeng_web_title = 2131559613;
		
		public static final int upush_notification1 = 2131559624;
		
		public static final int upush_notification2 = 2131559628;
		
		public static final int webView = 2131559604;
		
		public static final int webview = 2131558616;
	}
	
	public static final class drawable {
		public static final int com_facebook_close = 2130837655;
		
		public static final int ic_ab_app = 2130837679;
		
		public static final int ic_ab_done = 2130837680;
		
		public static final int umeng_socialize_alipay = 2130837766;
		
		public static final int umeng_socialize_back_icon = 2130837767;
		
		public static final int umeng_socialize_btn_bg = 2130837768;
		
		public static final int umeng_socialize_copy = 2130837769;
		
		public static final int umeng_socialize_copyurl = 2130837770;
		
		public static final int umeng_socialize_delete = 2130837771;
		
		public static final int umeng_socialize_ding = 2130837772;
		
		public static final int umeng_socialize_douban = 2130837773;
		
		public static final int umeng_socialize_dropbox = 2130837774;
		
		public static final int umeng_socialize_edit_bg = 2130837775;
		
		public static final int umeng_socialize_evernote = 2130837776;
		
		public static final int umeng_socialize_facebook = 2130837777;
		
		public static final int umeng_socialize_fav = 2130837778;
		
		public static final int umeng_socialize_fbmessage = 2130837779;
		
		public static final int umeng_socialize_flickr = 2130837780;
		
		public static final int umeng_socialize_foursquare = 2130837781;
		
		public static final int umeng_socialize_gmail = 2130837782;
		
		public static final int umeng_socialize_google = 2130837783;
		
		public static final int umeng_socialize_instagram = 2130837784;
		
		public static final int umeng_socialize_kakao = 2130837785;
		
		public static final int umeng_socialize_laiwang = 2130837786;
		
		public static final int umeng_socialize_laiwang_dynamic = 2130837787;
		
		public static final int umeng_socialize_line = 2130837788;
		
		public static final int umeng_socialize_linkedin = 2130837789;
		
		public static final int umeng_socialize_menu_default = 2130837790;
		
		public static final int umeng_socialize_more = 2130837791;
		
		public static final int umeng_socialize_pinterest = 2130837792;
		
		public static final int umeng_socialize_pocket = 2130837793;
		
		public static final int umeng_socialize_qq = 2130837794;
		
		public static final int umeng_socialize_qzone = 2130837795;
		
		public static final int umeng_socialize_renren = 2130837796;
		
		public static final int umeng_socialize_share_music = 2130837797;
		
		public static final int umeng_socialize_share_video = 2130837798;
		
		public static final int umeng_socialize_share_web = 2130837799;
		
		public static final int umeng_socialize_sina = 2130837800;
		
		public static final int umeng_socialize_sms = 2130837801;
		
		public static final int umeng_socialize_tumblr = 2130837802;
		
		public static final int umeng_socialize_twitter = 2130837803;
		
		public static final int umeng_socialize_tx = 2130837804;
		
		public static final int umeng_socialize_wechat = 2130837805;
		
		public static final int umeng_socialize_whatsapp = 2130837806;
		
		public static final int umeng_socialize_wxcircle = 2130837807;
		
		public static final int umeng_socialize_yixin = 2130837808;
		
		public static final int umeng_socialize_yixin_circle = 2130837809;
		
		public static final int umeng_socialize_ynote = 2130837810;
		
		public static final int vk_clear_shape = 2130837813;
		
		public static final int vk_gray_transparent_shape = 2130837814;
		
		public static final int vk_icon = 2130837815;
		
		public static final int vk_share_send_button_background = 2130837816;
	}
	
	public static final class dimen {
		public static final int vk_share_dialog_padding = 2131230986;
		
		public static final int vk_share_dialog_padding_top = 2131230987;
		
		public static final int vk_share_dialog_view_padding = 2131230988;
		
		public static final int vk_share_link_top_margin = 2131230989;
		
		public static final int vk_share_send_text_size = 2131230990;
		
		public static final int vk_share_settings_button_min_height = 2131230991;
		
		public static final int vk_share_title_link_host_size = 2131230992;
		
		public static final int vk_share_title_link_title_size = 2131230993;
		
		public static final int vk_share_title_text_size = 2131230994;
		
		public static final int vk_share_top_button_padding_left = 2131230995;
		
		public static final int vk_share_top_button_padding_right = 2131230996;
		
		public static final int vk_share_top_image_margin = 2131230997;
		
		public static final int vk_share_top_line_margin = 2131230998;
		
		public static final int vk_share_top_panel_height = 2131230999;
		
		public static final int vk_share_top_title_margin = 2131231000;
	}
	
	public static final class color {
		public static final int vk_black = 2131493119;
		
		public static final int vk_black_pressed = 2131493120;
		
		public static final int vk_clear = 2131493121;
		
		public static final int vk_color = 2131493122;
		
		public static final int vk_grey_color = 2131493123;
		
		public static final int vk_light_color = 2131493124;
		
		public static final int vk_share_blue_color = 2131493125;
		
		public static final int vk_share_gray_line = 2131493126;
		
		public static final int vk_share_link_color = 2131493127;
		
		public static final int vk_share_link_title_color = 2131493128;
		
		public static final int vk_share_top_blue_color = 2131493129;
		
		public static final int vk_white = 2131493130;
	}
}
