/*
 * Loads values from a generated environment into code and turns that environment into live
 * objects. findEnv maps a value to a Variable, and the load helpers push that Variable. The
 * class-loader-free overloads of instantiate, instantiateUpTo and createFactory each pass the
 * system class loader.
 */
package eu.lorbevio.tools.lljava.live;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

public interface EnvironmentContext<C extends EnvironmentContext<C>>
        extends InstructionsContext<C>
{
    default <T> C loadEnv( T valueOrNull )
    {
        if( valueOrNull == null )
        {
            // A null pushes a null constant and asks findEnv for no variable.
            return loadNull();
        }
        else
        {
            // The type comes from the value's runtime class, so 5 is looked up as Integer rather
            // than int.
            @SuppressWarnings( "unchecked" ) Class<T> valueType = (Class<T>)valueOrNull.getClass();
            return load( findEnv( valueType, valueOrNull ) );
        }
    }

    default <T> C loadEnv( Class<T> valueType, T valueOrNull )
    {
        return load( findEnv( valueType, valueOrNull ) );
    }

    <T> Variable findEnv( Class<T> valueType, T valueOrNull );

    <T> Variable findEnvUnstored( Class<T> valueType, T valueOrNull );

    interface EnvFieldInfo<T>
    {
        Class<T> getValueType();

        T getValue();
    }

    default <T> C loadEnvField( EnvFieldInfo<T> field )
    {
        // Uses the field's declared type and current value, just as the two-argument loadEnv does.
        return loadEnv( field.getValueType(), field.getValue() );
    }

    default <T> Variable findEnvField( EnvFieldInfo<T> field )
    {
        return findEnv( field.getValueType(), field.getValue() );
    }

    void loadEnvVariable( Object variable );

    default Object instantiate()
    {
        return instantiate( ClassLoader.getSystemClassLoader() );
    }

    Object instantiate( ClassLoader loader );

    default Function<Object,Object> instantiateUpTo( Object parentField )
    {
        return instantiateUpTo( ClassLoader.getSystemClassLoader(), parentField );
    }

    Function<Object,Object> instantiateUpTo( ClassLoader loader, Object parentField );

    Collection<? extends EnvFieldInfo<?>> getEnvFields();

    default Supplier<Object> createFactory()
    {
        return createFactory( ClassLoader.getSystemClassLoader() );
    }

    Supplier<Object> createFactory( ClassLoader loader );
}
