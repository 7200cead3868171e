package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

/**
 * Supplier that builds a kl from twenty-one injected sources.
 */
public final class ll implements TF {
    public final SF a;
    public final hl b;
    public final nl c;
    public final nl d;
    public final sh e;
    public final SF f;
    public final SF g;
    public final SF h;
    public final SF i;
    public final Ui j;
    public final bh k;
    public final wj l;
    public final SF m;
    public final SF n;
    public final SF o;
    public final SF p;
    public final SF q;
    public final SF r;
    public final SF s;
    public final SF t;
    public final SF u;

    /**
     * Each argument goes to a field in order from a to u, and zzb relies on that order.
     */
    public ll(SF contextSupplier, hl flagsSource, nl jsonSource, nl hmSource, sh blSource, SF s4Supplier, SF ijSupplier, SF yjSupplier, SF ikSupplier, Ui nsSupplier, bh versionInfoSupplier, wj xsSupplier, SF aiSupplier, SF olSupplier, SF componentSupplier, SF hkSupplier, SF luSupplier, SF qtSupplier, SF fpSupplier, SF ymSupplier, SF mlSupplier) {
        this.a = contextSupplier;
        this.b = flagsSource;
        this.c = jsonSource;
        this.d = hmSource;
        this.e = blSource;
        this.f = s4Supplier;
        this.g = ijSupplier;
        this.h = yjSupplier;
        this.i = ikSupplier;
        this.j = nsSupplier;
        this.k = versionInfoSupplier;
        this.l = xsSupplier;
        this.m = aiSupplier;
        this.n = olSupplier;
        this.o = componentSupplier;
        this.p = hkSupplier;
        this.q = luSupplier;
        this.r = qtSupplier;
        this.s = fpSupplier;
        this.t = ymSupplier;
        this.u = mlSupplier;
    }

    /**
     * Every call pulls fresh values from each source and returns a new kl, so nothing is cached
     * here.
     */
    @Override
    public final Object zzb() {
        Context context = (Context) this.a.zzb();
        Fl configOptions = (Fl) this.b.b.A;
        av.H(configOptions);
        JSONObject jsonObject = (JSONObject) this.c.b.A;
        av.H(jsonObject);
        Hm hm = (Hm) this.d.b.B;
        av.H(hm);
        Bl cryptoOptions = this.e.a();
        S4_2 s4 = (S4_2) this.f.zzb();
        Ij ij = (Ij) this.g.zzb();
        yj yj = (yj) this.h.zzb();
        Ik ik = (Ik) this.i.zzb();
        Ns ns = this.j.a();
        VersionInfoParcel versionInfoParcel = this.k.a();
        Xs xs = this.l.a();
        // The arguments must stay in the order of kl's constructor, because several share the same
        // static type.
        return new kl(context, configOptions, jsonObject, hm, cryptoOptions, s4, ij, yj, ik, ns, versionInfoParcel, xs, (ai) this.m.zzb(), (Ol) this.n.zzb(), (components.SharedComponent) this.o.zzb(), (Hk) this.p.zzb(), (lu) this.q.zzb(), (Qt) this.r.zzb(), (fp) this.s.zzb(), (Ym) this.t.zzb(), (Ml) this.u.zzb());
    }
}
