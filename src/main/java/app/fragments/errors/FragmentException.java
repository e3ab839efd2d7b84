/*
 * Unchecked base exception for fragment errors that keeps the fragment involved in a public field.
 */
package app.fragments.errors;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
	public final Fragment fragment;

	public FragmentException(Fragment fragment, String errorMessage) {
		super(errorMessage);
		this.fragment = fragment;
	}
}
