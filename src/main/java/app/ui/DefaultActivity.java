/*
 * Concrete, empty subclass that makes the abstract BaseActivity instantiable with its helpers
 * unchanged.
 */
package app.ui;

public class DefaultActivity extends BaseActivity {
}
