/*
 * Marker annotation that is kept only in source and discarded at compile time.
 */
package app.community.api.v0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetainedMarker {
}
