/*
 * Declares a type-level annotation with two nested annotations, Marker and Exclusions. All three
 * use CLASS retention, so they reach class files but are not readable through runtime reflection.
 */
package app.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ModuleGroup {

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @interface Marker {

    }

    /**
     * Applicable to both types and methods.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD})
    @interface Exclusions {
        // Defaults to an empty array when the element is omitted.
        Class<? extends Annotation>[] exclude() default {};
    }
}
