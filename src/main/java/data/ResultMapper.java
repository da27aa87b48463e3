package data;

/**
 * The result mapper that AppContainer creates.
 */
public final class ResultMapper {
}
