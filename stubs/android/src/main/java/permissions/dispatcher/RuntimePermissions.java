// Stand-in for PermissionsDispatcher's class marker (org.permissionsdispatcher, not served by the
// registry); the generated *PermissionsDispatcher files are already in the app's sources.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
