package app.provider.inject;

/** Component that provides the app's context. */
public interface ProviderComponent {
    Object provideContext();
}
