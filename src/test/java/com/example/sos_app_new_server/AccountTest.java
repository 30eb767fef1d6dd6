/*
 * Robolectric tests of registration, login and forgotten password, run against the in-memory HTTP
 * server that Phone.setUp starts. Each test drives a screen through fill(), then uses
 * Phone.waitFor to pump the main looper until the network answer has landed. Outcomes are checked
 * in the server's stored rows, in the last SMS captured by the SmsManager shadow, in toasts and
 * dialogs, in SharedPrefHandler values and in the next started activity. Each test registers its
 * own distinct rescuer id.
 */
package com.example.sos_app_new_server;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.SEND_SMS;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
  /**
   * The test's Robolectric application; prefs wraps it, so its reads see what the activities
   * stored during the test.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPrefHandler prefs = new SharedPrefHandler(app);
  private SosServerStub server;

  @Before
  public void setUp() throws Exception {
    server = Phone.setUp(app);
    // Clearing the captured SMS makes lastSms() return null until a screen sends one, which the
    // refusal tests rely on.
    shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
  }

  /**
   * idAndText alternates an EditText id and its text, e.g. (R.id.a, "x", R.id.b, "y") fills two
   * fields at i = 0 and i = 2; an odd count throws on idAndText[i + 1]. Fields not listed keep
   * their contents, and the button is clicked only after all are set.
   */
  private static <T extends Activity> T fill(T activity, int button, Object... idAndText) {
    for (int i = 0; i < idAndText.length; i += 2) {
      ((EditText) activity.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
    }
    activity.findViewById(button).performClick();
    return activity;
  }

  private static ShadowSmsManager.TextSmsParams lastSms() {
    return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
  }

  /**
   * getNextStartedActivity removes the intent it returns, so each started activity can be read
   * once; with none started this throws a NullPointerException.
   */
  private static String nextActivity(Activity activity) {
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  /**
   * Grants stay on the application, so a second form built later in the same test also has them.
   * The id field is left as the form filled it.
   */
  private Rescuer_account register(String mobile) {
    shadowOf(app).grantPermissions(SEND_SMS, CALL_PHONE);
    return fill(Robolectric.buildActivity(Rescuer_account.class).setup().get(), R.id.btn_rescuer_submit,
        R.id.et_rescuer_name, "Asha Rao", R.id.et_rescuer_mno, mobile, R.id.et_rescuer_email, "asha@mail.example",
        R.id.et_rescuer_address, "1 Hill Road", R.id.et_rescuer_password, "secret7");
  }

  @Test
  public void registerStoresRescuerSendsSmsAndOpensLogin() throws Exception {
    Rescuer_account form = register("9876543210");
    String id = ((EditText) form.findViewById(R.id.et_rescuer_id)).getText().toString();
    // The form fills in its own id: "SOS" and six digits, e.g. SOS123456.
    assertTrue(id.matches("SOS\\d{6}"));
    Phone.waitFor(form::isFinishing);
    assertEquals("9876543210", server.rescuer(id).get("mobile_number"));
    assertEquals("9876543210", lastSms().getDestinationAddress());
    assertTrue(lastSms().getText().contains("Rescuer ID: " + id + "\nPassword: secret7"));
    assertEquals(LoginActivty.class.getName(), nextActivity(form));
  }

  @Test
  public void registerRefusesTakenIdAndInvalidMobile() throws Exception {
    Rescuer_account invalid = register("12345");
    // Validation marks the field and stops; the null dialog shows that nothing went on to
    // submission.
    assertEquals("Invalid mobile number", ((EditText) invalid.findViewById(R.id.et_rescuer_mno)).getError().toString());
    assertNull(ShadowDialog.getLatestDialog());

    Rescuer_account form = Robolectric.buildActivity(Rescuer_account.class).setup().get();
    String id = ((EditText) form.findViewById(R.id.et_rescuer_id)).getText().toString();
    // Registering the form's own generated id beforehand makes the server refuse the submission
    // below as a taken id.
    server.register(new Rescuer(id, "Other", "9000000000", "o@mail.example", "Town", "other1"));
    fill(form, R.id.btn_rescuer_submit, R.id.et_rescuer_mno, "9876543210",
        R.id.et_rescuer_email, "asha@mail.example", R.id.et_rescuer_password, "secret7");
    Phone.waitFor(() -> "Rescuer Account Create Fail".equals(ShadowToast.getTextOfLatestToast()));
    // The first owner's row is unchanged, because the server keeps an existing id (putIfAbsent).
    assertEquals("9000000000", server.rescuer(id).get("mobile_number"));
    assertNull(lastSms());
  }

  @Test
  public void loginStoresDetailsAndOpensHome() throws Exception {
    // The server looks a login up by rescuer id, which the app sends as the mno query parameter.
    server.register(new Rescuer("SOS200001", "Ravi", "9123456780", "ravi@mail.example", "2 Lake Road", "pass99"));
    LoginActivty login = fill(Robolectric.buildActivity(LoginActivty.class).setup().get(), R.id.btn_login_submit,
        R.id.et_rescuer_id, "SOS200001", R.id.et_user_password, "pass99");
    // Both conditions are awaited because finishing alone does not show that r_id has been stored
    // yet.
    Phone.waitFor(() -> login.isFinishing() && "SOS200001".equals(prefs.getSharedPreferences("r_id")));
    assertEquals(HomeActivity.class.getName(), nextActivity(login));
    assertEquals("true", prefs.getSharedPreferences("login"));
    // These values come from the server's stored row for that id.
    assertEquals("Ravi", prefs.getSharedPreferences("name"));
    assertEquals("9123456780", prefs.getSharedPreferences("mobile_number"));
    assertEquals("2 Lake Road", prefs.getSharedPreferences("postal_address"));
  }

  @Test
  public void loginRefusesWrongPasswordAndEmptyId() throws Exception {
    server.register(new Rescuer("SOS200002", "Mina", "9123456781", "mina@mail.example", "3 Road", "right1"));
    LoginActivty login = fill(Robolectric.buildActivity(LoginActivty.class).setup().get(), R.id.btn_login_submit,
        R.id.et_rescuer_id, "SOS200002", R.id.et_user_password, "wrong1");
    Phone.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    Dialog failed = ShadowDialog.getLatestDialog();
    assertEquals("Login Failed", ((TextView) failed.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    assertTrue(!login.isFinishing() && "NF".equals(prefs.getSharedPreferences("login")));
    Thread.sleep(500); // time for a details answer, had one been asked for
    // Idling after the pause delivers any reply that arrived, so the check below would see a
    // stored r_id.
    shadowOf(getMainLooper()).idle();
    assertEquals("NF", prefs.getSharedPreferences("r_id"));

    // Empty fields are rejected locally, so the toast is checked at once without a network wait.
    fill(login, R.id.btn_login_submit, R.id.et_rescuer_id, "", R.id.et_user_password, "");
    assertTrue(ShadowToast.showedToast("Username is required"));
  }

  @Test
  public void forgotPasswordSendsItByTheRegisteredMobile() throws Exception {
    server.register(new Rescuer("SOS300001", "Lee", "9988776655", "lee@mail.example", "4 Road", "lee123"));
    Forget_password forgot = fill(Robolectric.buildActivity(Forget_password.class).setup().get(),
        R.id.btn_forget_submit, R.id.et_rescuer_id_forget_password, "SOS300001");
    Phone.waitFor(forgot::isFinishing);
    assertEquals("9988776655", lastSms().getDestinationAddress());
    // The whole SMS body is exactly this text carrying the stored password.
    assertEquals("Your password is: lee123", lastSms().getText());
    assertEquals(LoginActivty.class.getName(), nextActivity(forgot));
  }

  @Test
  public void forgotPasswordToastsUnknownAndEmptyId() throws Exception {
    Forget_password forgot = fill(Robolectric.buildActivity(Forget_password.class).setup().get(),
        R.id.btn_forget_submit, R.id.et_rescuer_id_forget_password, "SOS000000");
    // The toast repeats the server's not-found message, and no SMS follows.
    Phone.waitFor(() -> "Rescuer ID not found".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(lastSms());
    // A single space counts as empty, so the id is trimmed before the check, and the toast comes
    // without a network wait.
    fill(forgot, R.id.btn_forget_submit, R.id.et_rescuer_id_forget_password, " ");
    assertEquals("Rescuer ID Required", ShadowToast.getTextOfLatestToast());
  }
}
