package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's fragments' base: an androidx Fragment that routes its lifecycle to the short hooks the
 * fragments override (C/onCreateView(inflater, container), D, H, I, K) and offers the short calls
 * they make (k, m, P, Q, v, q, r).
 */
public class BaseFragment extends Fragment {

    /** Set by the hooks where the platform's own "called through" flag stood; read by nothing. */
    public boolean b0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return C(inflater, container);
    }

    public View C(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        D();
    }

    @Override
    public void onPause() {
        super.onPause();
        H();
    }

    @Override
    public void onResume() {
        super.onResume();
        I();
    }

    @Override
    public void onStart() {
        super.onStart();
        K();
    }

    public void D() {
    }

    public void H() {
    }

    public void I() {
    }

    public void K() {
    }

    public final FragmentActivity k() {
        return getActivity();
    }

    public final Context m() {
        return getContext();
    }

    public final FragmentActivity P() {
        return requireActivity();
    }

    public final Context Q() {
        return requireContext();
    }

    public final boolean v() {
        return isAdded();
    }

    public final String q(int resId) {
        return getString(resId);
    }

    public final String r(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
