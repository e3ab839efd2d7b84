package X1;

import java.io.File;

import b1.f_2;

/**
 * Builder of one download (a is the download): b(file) sets the target, a(listener) starts it.
 */
public final class v_2 {
    public final m_2 a = new m_2();

    public v_2 b(File file) {
        a.G = file;
        return this;
    }

    public void a(f_2 listener) {
        a.I = listener;
        b_2.start(a);
    }
}
