/*
 * Combines several bu1 factories into one: a() hands the class to the first factory whose b()
 * accepts it, and b() reports whether any factory accepts it.
 */
package c.c.b.c.f.a;

public final class tt1 implements bu1 {
    
    public bu1[] a;
    
    public tt1(final bu1... factories) {
        this.a = factories;
    }
    
    @Override
    public final cu1 a(final Class<?> clazz) {
        final bu1[] factories = this.a;
        // Array order sets priority, so an earlier factory wins when several accept the same
        // class.
        for (int length = factories.length, i = 0; i < length; ++i) {
            final bu1 factory = factories[i];
            if (factory.b(clazz)) {
                return factory.a(clazz);
            }
        }
        final String value = String.valueOf(clazz.getName());
        String concat;
        if (value.length() != 0) {
            concat = "No factory is available for message type: ".concat(value);
        }
        else {
            concat = new String("No factory is available for message type: ");
        }
        // Reached when no factory accepts the class, including when the array is empty; the
        // message names the class.
        throw new UnsupportedOperationException(concat);
    }
    
    @Override
    public final boolean b(final Class<?> clazz) {
        final bu1[] factories = this.a;
        for (int length = factories.length, i = 0; i < length; ++i) {
            if (factories[i].b(clazz)) {
                return true;
            }
        }
        return false;
    }
}
