package app.ui;

/** The app's base screen under its R8 name (ApiResponseCallback): the same class as VideoHostScreen. */
public class r_2 extends VideoHostScreen {
}
