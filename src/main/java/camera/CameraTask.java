/*
 * Marker type for camera tasks; it adds nothing to PluginComponent.
 */
package camera;

import plugin.PluginComponent;

public interface CameraTask
extends PluginComponent {
}
