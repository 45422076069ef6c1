package up;

/** The organization module: its provision (the organizations API) is made by RepositoryProviderFactory. */
public final class e0_2 {
}
