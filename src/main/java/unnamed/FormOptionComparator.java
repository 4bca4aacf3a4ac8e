/*
 * Wraps one FormField.Option so that Smack's equality and hash builders can process it; each
 * callback delegates to a static FormField.Option helper, passing the wrapped option.
 */
package unnamed;

import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.HashCode;
import org.jivesoftware.smackx.xdata.FormField;

public final class FormOptionComparator implements EqualsUtil.EqualsComperator, HashCode.Calculator {
    public final FormField.Option option;

    public FormOptionComparator(FormField.Option option) {
        this.option = option;
    }

    @Override // org.jivesoftware.smack.util.EqualsUtil.EqualsComperator
    public void compare(EqualsUtil.Builder builder, Object other) {
        // A non-null other object of a different type throws ClassCastException at this cast.
        FormField.Option.a(this.option, builder, (FormField.Option) other);
    }

    @Override // org.jivesoftware.smack.util.HashCode.Calculator
    public void calculateHash(HashCode.Builder builder) {
        FormField.Option.b(this.option, builder);
    }
}
