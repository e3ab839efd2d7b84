package app.tensorflow.wrap;

/**
 * Element type of a tensor: UINT8 for the fed RGB image, INT32 for the class ids the segmentation
 * answers.
 */
public enum DataType {
    UINT8,
    INT32
}
