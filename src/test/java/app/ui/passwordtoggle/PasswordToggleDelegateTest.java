/*
 * Robolectric tests for PasswordToggleDelegate on a real Material TextInputLayout. Each test
 * starts from a field in password mode that holds "secret" with the cursor at 3. It then clicks
 * the end icon and checks the field's transformation method, the icon's checked state and the
 * selection.
 */
package app.ui.passwordtoggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordToggleDelegateTest {

    /**
     * TextInputLayout needs a MaterialComponents theme and refuses to build under a plain
     * application theme, hence the wrapper.
     */
    private final TextInputLayout layout = new TextInputLayout(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
    private final EditText field = new EditText(layout.getContext());
    /**
     * Field initialisers run in order, so the layout already exists; this is the same button that
     * EndIconDelegate looks up.
     */
    private final CheckableImageButton eye = layout.findViewById(R.id.text_input_end_icon);

    // The README's example; the input type follows Material's own toggle, whose listener is
    // cleared, so that only this delegate masks the field
    {
        layout.addView(field);
        layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        layout.clearOnEndIconChangedListeners();
        field.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new PasswordToggleDelegate(layout).setUp();
        field.setText("secret");
        // Placing the cursor at 3, inside the text, lets the first test show that unmasking keeps
        // the selection where it was.
        field.setSelection(3);
    }

    /**
     * The field counts as masked only while a PasswordTransformationMethod is installed.
     */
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
        // The text is shown at this point, so leaving the toggle mode must bring the mask back.
        // The check is on the field, not on the icon.
        layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        assertTrue(masked());
    }
}
