/*
 * An empty tag interface, carried by ConstantFlowValue and ConstantMarkedValue.
 */
package app.coroutines5;

public interface FlowMarker {
}
