package app.mvp;

/**
 * Marks the model side of a contract.
 */
public interface BaseModel {
}
