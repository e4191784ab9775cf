/*
 * Marks a type with one enum class; CLASS retention keeps it in class files but hides it from
 * runtime reflection.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EnumValue {
    Class<? extends Enum<?>> value();
}
