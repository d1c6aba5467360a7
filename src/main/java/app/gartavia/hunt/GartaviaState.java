/*
 * The phases of a hunt that GartaviaTracker.currentState() reports.
 */
package app.gartavia.hunt;

public enum GartaviaState {
    STARTING,
    PATHING,
    INSPECTING,
    FINISHING,
    HARVESTING
}
