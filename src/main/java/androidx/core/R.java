package androidx.core;

public final class R {
	
	/** The inner class for the "attr" resources. */
	public static final class attr{
		public static final int alpha=0x7f02002a;
		public static final int fontProviderAuthority = 0x7f020093;
		public static final int fontProviderCerts = 0x7f020094;
		public static final int fontProviderFetchStrategy = 0x7f020095;
		public static final int fontProviderFetchTimeout= 0x7f020096;
		public static final int fontProviderPackage= 0x7f020097;
		public static final int fontProviderQuery= 0x7f020098;
		public static final int fontStyle= 0x7f020099;
		public static final int fontVariationSettings= 0x7f02009a;
		public static final int fontWeight= 0x7f02009b;
		public static final int font= 0x7f020091;
		public static final int ttcIndex= 0x7f02017a;
		
		private attr(){}
	}
	
	
	/** The inner class for the "color" resources. */
	public static final class color{
		public static final int notification_action_color_filter = 0x7f04014d;
		public static final int notification_icon_bg_color = 0x7f04014e;
		public static final int ripple_material_light = 0x7f040158;
		public static final int secondary_text_default_material_light = 0x7f04015a;

		private color(){}
	}
	
	/** The inner class for the "dimen" resources. */
	public static final class dimen{
		public static final int compat_button_inset_horizontal_material = 0x7f05004b;	
		public static final int compat_button_inset_vertical_material = 0x7f05004c;	
		public static final int compat_button_padding_horizontal_material = 0x7f05004d;
		public static final int compat_button_padding_vertical_material = 0x7f05004e;
		public static final int compat_control_corner_material = 0x7f05004f;
		
		public static final int compat_notification_large_icon_max_height = 0x7f050050;	
		public static final int compat_notification_large_icon_max_width= 0x7f050051;
		public static final int notification_action_icon_size = 0x7f05005e;
		public static final int notification_action_text_size = 0x7f05005f;
		public static final int notification_big_circle_margin = 0x7f050060;
		public static final int notification_content_margin_start = 0x7f050061;
		public static final int notification_large_icon_height = 0x7f050062;

		public static final int notification_large_icon_width = 0x7f050063;	
		public static final int notification_main_column_padding_top = 0x7f050064;
		public static final int notification_media_narrow_margin = 0x7f050065;
		public static final int notification_right_icon_size = 0x7f050066;
		public static final int notification_right_side_padding_top = 0x7f050067;
		public static final int notification_small_icon_background_padding = 0x7f050068;
		public static final int notification_small_icon_size_as_large = 0x7f050069;
		public static final int notification_subtext_size = 0x7f05006a;
		public static final int notification_top_pad = 0x7f05006b;
		public static final int notification_top_pad_large_text = 0x7f05006c;

		private dimen(){}
	}
	
	
	/** The inner class for the "drawable" resources. */
	public static final class drawable{
		public static final int notification_action_background = 0x7f060060;
		
		public static final int notification_bg = 0x7f060061;
		public static final int notification_bg_low = 0x7f060062;
		public static final int notification_bg_low_normal = 0x7f060063;
		public static final int notification_bg_low_pressed = 0x7f060064;
		
		public static final int notification_bg_normal = 0x7f060065;
		public static final int notification_bg_normal_pressed = 0x7f060066;
		public static final int notification_icon_background = 0x7f060067;
		public static final int notification_template_icon_bg = 0x7f060068;
		public static final int notification_template_icon_low_bg = 0x7f060069;
		public static final int notification_tile_bg = 0x7f06006a;
		public static final int notify_panel_notification_icon_bg = 0x7f06006b;

		private drawable(){}
	}
	
	
	/** The inner class for the "id" resources. */
	public static final class id{
		
		public static final int action_container = 0x7f07001c;
		public static final int action_divider = 0x7f07001e;
		public static final int action_image = 0x7f070020;
		public static final int action_text = 0x7f070026;
		public static final int actions = 0x7f070027;
		public static final int async = 0x7f07002d;
		public static final int blocking = 0x7f070030;
		public static final int chronometer = 0x7f07003b;
		public static final int forever = 0x7f070056;
		public static final int icon = 0x7f07005c;
		public static final int icon_group = 0x7f07005d;
		public static final int info = 0x7f070060;
		public static final int italic = 0x7f070062;
		public static final int line1 = 0x7f07006a;
		public static final int line3 = 0x7f07006b;
		public static final int normal = 0x7f070076;
		public static final int notification_background = 0x7f070077;
		public static final int notification_main_column = 0x7f070078;
		public static final int notification_main_column_container = 0x7f070079;
		public static final int right_icon = 0x7f070083;
		public static final int right_side = 0x7f070084;
		public static final int tag_transition_group = 0x7f0700a4;
		public static final int tag_unhandled_key_event_manager = 0x7f0700a5;
		public static final int tag_unhandled_key_listeners = 0x7f0700a6;
		public static final int text = 0x7f0700a7;
		public static final int text2 = 0x7f0700a8;
		public static final int time = 0x7f0700ab;
		public static final int title = 0x7f0700ac;

		private id(){}
	}
	
	
	/** The inner class for the "integer" resources. */
	public static final class integer{
		public static final int status_bar_notification_info_maxnum = 0x7f080004;

		private integer(){}
	}
	
	
	/** The inner class for the "layout" resources. */
	public static final class layout{
		public static final int notification_action = 0x7f090021;
		public static final int notification_action_tombstone = 0x7f090022;
		public static final int notification_template_custom_big = 0x7f090023;
		
		public static final int notification_template_icon_group = 0x7f090024;
		public static final int notification_template_part_chronometer = 0x7f090025;
		public static final int notification_template_part_time = 0x7f090026;

		private layout(){}
	}
	
	
	/** The inner class for the "string" resources. */
	public static final class string{
		public static final int status_bar_notification_info_overflow = 0x7f0d0034;

		private string(){}
	}
	
	/** The inner class for the "style" resources. */
	public static final class style{
		public static final int TextAppearance_Compat_Notification = 0x7f0e011d;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0e011e;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e011f;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0e0120;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0e0121;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0e0189;
		public static final int Widget_Compat_NotificationActionText = 0x7f0e018a;

		private style(){}
	}
	
	
	/** The inner class for the "styleable" resources. */
	public static final class styleable{
		public static final int ColorStateListItem_alpha=2;
		public static final int ColorStateListItem_android_alpha=1;
		public static final int ColorStateListItem_android_color=0;
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
		public static final int FontFamily_fontProviderAuthority=0;
		public static final int FontFamily_fontProviderCerts=1;
		public static final int FontFamily_fontProviderFetchStrategy=2;
		public static final int FontFamily_fontProviderFetchTimeout=3;
		public static final int FontFamily_fontProviderPackage=4;
		public static final int FontFamily_fontProviderQuery=5;
		public static final int GradientColorItem_android_color=0;
		public static final int GradientColorItem_android_offset=1;
		public static final int GradientColor_android_centerColor = 7;
		public static final int GradientColor_android_centerX = 3;
		public static final int GradientColor_android_centerY = 4;
		public static final int GradientColor_android_endColor = 1;
		public static final int GradientColor_android_endX = 10;
		public static final int GradientColor_android_endY = 11;
		public static final int GradientColor_android_gradientRadius = 5;
		public static final int GradientColor_android_startColor = 0;
		public static final int GradientColor_android_startX = 8;
		public static final int GradientColor_android_startY = 9;
		public static final int GradientColor_android_tileMode = 6;
		public static final int GradientColor_android_type = 2;
		public static final int[] ColorStateListItem ={16843173,16843551,0x7f02002a};
		public static final int[] FontFamilyFont ={
			0x01010532,//android_font=0;
			0x01010533,//android_fontWeight=1;
			0x0101053f,//android_fontStyle=2;
			0x0101056f,//android_ttcIndex=3;
			0x01010570,//android_fontVariationSettings=4;
			0x7f020091,//font=0x7f020091;
			0x7f020099,//fontStyle=0x7f020099;
			0x7f02009a,//fontVariationSettings=0x7f02009a;
			0x7f02009b,//fontWeight=0x7f02009b;
			0x7f02017a//ttcIndex=0x7f02017a;
		};
		
		
		public static final int[] FontFamily ={
			0x7f020093,//fontProviderAuthority=0;
			0x7f020094,//fontProviderCerts=1;
			0x7f020095,//fontProviderFetchStrategy=2;
			0x7f020096,//fontProviderFetchTimeout=3;
			0x7f020097,//fontProviderPackage=4;
			0x7f020098//fontProviderQuery=5;
		};
		public static final int[] GradientColor={
			0x0101019d,//android_startColor=0;
			0x0101019e,//android_endColor=1;
			0x010101a1,//android_type=2;
			0x010101a2,//android_centerX=3;
			0x010101a3,//android_centerY=4;
			0x010101a4,//android_gradientRadius=5;
			0x01010201,//android_tileMode=6;
			0x0101020b,//android_centerColor=7;
			0x01010510,//android_startX=8;
			0x01010511,//android_startY=9;
			0x01010512,//android_endX=10;
			0x01010513//android_endY=11;
		};
		public static final int[] GradientColorItem={
			0x010101a5,//android_color=0;
			0x01010514//android_offset=1;
		};

		private styleable(){}
	}

	private R(){}
}
