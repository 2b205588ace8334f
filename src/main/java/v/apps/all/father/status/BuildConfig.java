package v.apps.all.father.status;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
