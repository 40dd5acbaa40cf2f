// Stand-in for the ButterKnife 7 annotation @Bind (com.jakewharton:butterknife:7.0.1). ButterKnife 10
// is on the class path and has no @Bind; ButterKnife 7's jar cannot share the class path with it
// because both define butterknife.ButterKnife. The classes annotated with @Bind are bound at run time
// by their ButterKnife 7 binders (<Target>$$ViewBinder) through <Target>_ViewBinding adapters.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/** Marks a field to be bound to the view(s) with the given id(s). */
@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
