package ui;

/**
 * Told of the back key pressed while EditTextSpecial has the keyboard.
 */
public interface CustomEditTextInterface {
    void onBackPressed();
}
