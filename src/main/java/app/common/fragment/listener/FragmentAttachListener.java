package app.common.fragment.listener;

/**
 * Marks an activity that keeps the fragments attached to it (it overrides onAttachFragment);
 * its fragments require their host to be one.
 */
public interface FragmentAttachListener {
}
