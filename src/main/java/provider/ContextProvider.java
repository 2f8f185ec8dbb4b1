package provider;

/**
 * Something that hands out one object on request, such as the application context.
 */
public interface ContextProvider {
    Object get();
}
