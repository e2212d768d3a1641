package ui;

import app.ui.r_2;

/** The app's base screen under the name MultiTypeAdapter uses: the same class as app.ui.VideoHostScreen. */
public class BaseActivity extends r_2 {
}
