/*
 * Three-way setting, On, Off or Auto, with ordinals 0, 1 and 2.
 */
package app.settings;

public enum ToggleState {
    On,
    Off,
    Auto
}
