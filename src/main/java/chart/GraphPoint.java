package chart;

/**
 * One point of a JcoolGraph line: its value, its colour, the label drawn above it and the value at
 * the top of the scale.
 */
public class GraphPoint {
    private final int value;
    private final int color;
    private String label;
    private float maxValue;

    public GraphPoint(int value, int color) {
        this.value = value;
        this.color = color;
    }

    public int getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }
}
