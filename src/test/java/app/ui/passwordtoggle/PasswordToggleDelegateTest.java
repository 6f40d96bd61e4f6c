package app.ui.passwordtoggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordToggleDelegateTest {

    private final TextInputLayout layout = new TextInputLayout(RuntimeEnvironment.getApplication());
    private final EditText field = new EditText(layout.getContext());
    private final CheckedTextView eye = layout.getEndIconView();

    // The README's example
    {
        field.setInputType(128);
        layout.addView(field);
        layout.setEndIconMode(1);
        new PasswordToggleDelegate(layout).setUp();
        field.setText("secret");
        field.setSelection(3);
    }

    private boolean masked() {
        return field.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Test
    public void clicksOnTheEyeShowAndMaskTheText() {
        assertTrue(masked());
        assertFalse(eye.isChecked());
        eye.performClick();
        assertFalse(masked());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(eye.isChecked());
        eye.performClick();
        assertTrue(masked());
        assertFalse(eye.isChecked());
    }

    @Test
    public void leavingThePasswordModeMasksTheTextAgain() {
        eye.performClick();
        layout.setEndIconMode(0);
        assertTrue(masked());
    }
}
