// Stand-in for the performance-monitoring SDK in package com.networkbench; not the real SDK, only the
// members this project calls. Marker the SDK's build plugin puts on instrumented classes; no run-time effect.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface NBSInstrumented {
}
