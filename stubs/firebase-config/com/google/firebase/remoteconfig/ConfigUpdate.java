// Stand-in for Firebase Remote Config's ConfigUpdate (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Set;

public class ConfigUpdate {
    public Set<String> getUpdatedKeys() {
        return Collections.emptySet();
    }
}
