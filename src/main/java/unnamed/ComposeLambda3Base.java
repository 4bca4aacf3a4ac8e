package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * This class adds no members, so subclasses still implement Function3.invoke themselves.
 */
public abstract class ComposeLambda3Base implements Function3 {
}
