package androidx.navigation.common;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int action = 2130903042;
      public static final int argType = 2130903094;
      public static final int destination = 2130903339;
      public static final int enterAnim = 2130903382;
      public static final int exitAnim = 2130903390;
      public static final int launchSingleTop = 2130903536;
      public static final int mimeType = 2130903673;
      public static final int nullable = 2130903725;
      public static final int popEnterAnim = 2130903766;
      public static final int popExitAnim = 2130903767;
      public static final int popUpTo = 2130903768;
      public static final int popUpToInclusive = 2130903769;
      public static final int popUpToSaveState = 2130903770;
      public static final int restoreState = 2130903802;
      public static final int route = 2130903808;
      public static final int startDestination = 2130903859;
      public static final int uri = 2130904030;

      private attr() {
      }
   }

   public static final class styleable {
      public static final int[] NavAction;
      public static final int NavAction_android_id = 0;
      public static final int NavAction_destination = 1;
      public static final int NavAction_enterAnim = 2;
      public static final int NavAction_exitAnim = 3;
      public static final int NavAction_launchSingleTop = 4;
      public static final int NavAction_popEnterAnim = 5;
      public static final int NavAction_popExitAnim = 6;
      public static final int NavAction_popUpTo = 7;
      public static final int NavAction_popUpToInclusive = 8;
      public static final int NavAction_popUpToSaveState = 9;
      public static final int NavAction_restoreState = 10;
      public static final int[] NavArgument;
      public static final int NavArgument_android_defaultValue = 1;
      public static final int NavArgument_android_name = 0;
      public static final int NavArgument_argType = 2;
      public static final int NavArgument_nullable = 3;
      public static final int[] NavDeepLink;
      public static final int NavDeepLink_action = 1;
      public static final int NavDeepLink_android_autoVerify = 0;
      public static final int NavDeepLink_mimeType = 2;
      public static final int NavDeepLink_uri = 3;
      public static final int[] NavGraphNavigator;
      public static final int NavGraphNavigator_startDestination = 0;
      public static final int[] Navigator;
      public static final int Navigator_android_id = 1;
      public static final int Navigator_android_label = 0;
      public static final int Navigator_route = 2;

      static {
         NavAction = new int[]{16842960, 2130903339, 2130903382, 2130903390, 2130903536, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903802};
         NavArgument = new int[]{16842755, 16843245, 2130903094, 2130903725};
         NavDeepLink = new int[]{16844014, 2130903042, 2130903673, 2130904030};
         NavGraphNavigator = new int[]{2130903859};
         Navigator = new int[]{16842753, 16842960, 2130903808};
      }

      private styleable() {
      }
   }
}
