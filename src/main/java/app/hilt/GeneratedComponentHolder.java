package app.hilt;

/**
 * Component view used when injecting {@link DocsTabFragment}.
 */
public interface GeneratedComponentHolder {
}
