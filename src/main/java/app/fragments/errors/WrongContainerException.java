/*
 * Reports a fragment placed in an unsuitable container, keeping the container beside the fragment
 * and choosing one of two messages by a reason code.
 */
package app.fragments.errors;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class WrongContainerException extends FragmentException {
	public final ViewGroup container;

	public WrongContainerException(
			Fragment fragment, ViewGroup container, int reason) {
		// Reason 1 gives the "not a FragmentContainerView" message; every other value gives the
		// <fragment> tag message.
		super(fragment, reason == 1
				? "Attempting to add fragment " +
				fragment + " to container " +
				container + " which is not a FragmentContainerView"
				: "Attempting to use <fragment> tag to add fragment " +
				fragment + " to container " + container);
		this.container = container;
	}
}
