package androidx.navigation.common;

public final class R {
  private R() {}

  public static final class attr {
    public static final int action = 0x7f030002;

    public static final int argType = 0x7f030041;

    public static final int destination = 0x7f03018f;

    public static final int enterAnim = 0x7f0301c5;

    public static final int exitAnim = 0x7f0301d0;

    public static final int launchSingleTop = 0x7f03028e;

    public static final int mimeType = 0x7f030337;

    public static final int nullable = 0x7f03037c;

    public static final int popEnterAnim = 0x7f0303a8;

    public static final int popExitAnim = 0x7f0303a9;

    public static final int popUpTo = 0x7f0303aa;

    public static final int popUpToInclusive = 0x7f0303ab;

    public static final int popUpToSaveState = 0x7f0303ac;

    public static final int restoreState = 0x7f0303ce;

    public static final int route = 0x7f0303d4;

    public static final int startDestination = 0x7f03041d;

    public static final int uri = 0x7f030503;

    private attr() {}
  }

  public static final class styleable {
    public static final int[] NavAction = new int[] {
      0x010100d0, 0x7f03018f, 0x7f0301c5, 0x7f0301d0, 0x7f03028e, 0x7f0303a8, 0x7f0303a9, 0x7f0303aa,
      0x7f0303ab, 0x7f0303ac, 0x7f0303ce
    };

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

    public static final int[] NavArgument = new int[] {
      0x01010003, 0x010101ed, 0x7f030041, 0x7f03037c
    };

    public static final int NavArgument_android_defaultValue = 1;

    public static final int NavArgument_android_name = 0;

    public static final int NavArgument_argType = 2;

    public static final int NavArgument_nullable = 3;

    public static final int[] NavDeepLink = new int[] {
      android.R.attr.autoVerify, 0x7f030002, 0x7f030337, 0x7f030503
    };

    public static final int NavDeepLink_android_autoVerify = 0;

    public static final int NavDeepLink_action = 1;

    public static final int NavDeepLink_mimeType = 2;

    public static final int NavDeepLink_uri = 3;

    public static final int[] NavGraphNavigator = new int[] {
      0x7f03041d
    };

    public static final int NavGraphNavigator_startDestination = 0;

    public static final int[] Navigator = new int[] {
      0x01010001, 0x010100d0, 0x7f0303d4
    };

    public static final int Navigator_android_id = 1;

    public static final int Navigator_android_label = 0;

    public static final int Navigator_route = 2;

    private styleable() {}
  }
}
