package com.zenlemex.cczhhw;

public final class R {
   private R() {
   }

   public static final class color {
      public static final int black = 2131034145;
      public static final int purple_200 = 2131034340;
      public static final int purple_500 = 2131034341;
      public static final int purple_700 = 2131034342;
      public static final int teal_200 = 2131034357;
      public static final int teal_700 = 2131034358;
      public static final int text_select_color = 2131034366;
      public static final int white = 2131034374;

      private color() {
      }
   }

   public static final class drawable {
      public static final int background_select = 2131165272;
      public static final int background_unselect = 2131165273;
      public static final int ic_book = 2131165290;
      public static final int ic_home = 2131165292;
      public static final int ic_launcher_background = 2131165294;
      public static final int ic_launcher_foreground = 2131165295;
      public static final int ic_movie = 2131165296;
      public static final int ic_music = 2131165301;
      public static final int ic_profile = 2131165302;
      public static final int item_select = 2131165303;
      public static final int item_white_bg = 2131165304;
      public static final int launch_screen = 2131165305;

      private drawable() {
      }
   }

   public static final class id {
      public static final int image = 2131230945;
      public static final int ivClose = 2131230954;
      public static final int logOut = 2131230974;
      public static final int map = 2131230975;
      public static final int rootView = 2131231088;
      public static final int rv_list = 2131231091;
      public static final int text = 2131231173;
      public static final int web = 2131231223;

      private id() {
      }
   }

   public static final class layout {
      public static final int activity_main = 2131427356;
      public static final int item_video = 2131427376;
      public static final int my_dialog = 2131427421;

      private layout() {
      }
   }

   public static final class mipmap {
      public static final int acount_icon = 2131492864;
      public static final int ic_close = 2131492875;
      public static final int ic_hide_pwd = 2131492879;
      public static final int ic_launcher = 2131492880;
      public static final int ic_launcher_round = 2131492881;
      public static final int ic_logo = 2131492882;
      public static final int ic_logo_round = 2131492883;
      public static final int ic_marker = 2131492884;
      public static final int ic_show_pwd = 2131492885;
      public static final int ic_splash = 2131492886;
      public static final int legend = 2131492888;
      public static final int login_icon = 2131492889;
      public static final int map_location = 2131492892;
      public static final int menu_contacts = 2131492893;
      public static final int menu_home = 2131492894;
      public static final int menu_inspection = 2131492895;
      public static final int menu_message = 2131492896;
      public static final int menu_mine = 2131492897;
      public static final int pwd_icon = 2131492899;
      public static final int splash_bg = 2131492903;

      private mipmap() {
      }
   }

   public static final class string {
      public static final int app_name = 2131623964;
      public static final int title_activity_login = 2131624068;

      private string() {
      }
   }

   public static final class style {
      public static final int AlertDialogStyle = 2131689474;
      public static final int AppTheme = 2131689481;
      public static final int AppTheme_NoActionBar = 2131689482;
      public static final int SplashTheme = 2131689770;
      public static final int Theme_Cczhhwandroid = 2131689888;

      private style() {
      }
   }

   public static final class xml {
      public static final int backup_rules = 2131820544;
      public static final int data_extraction_rules = 2131820545;

      private xml() {
      }
   }
}
