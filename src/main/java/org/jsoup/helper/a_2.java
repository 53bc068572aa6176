/*
 * Supplies credentials for java.net authentication prompts by delegating to a RequestAuthenticator
 * registered for the current thread. A static strategy c is chosen once, at class load:
 * RequestAuthHandler when that class loads, otherwise b_2, whose own loading installs an a_2 as
 * the JVM-wide default Authenticator. Callers register a handler through c.a before a request, and
 * c.remove clears it afterwards.
 */
package org.jsoup.helper;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

class a_2 extends Authenticator {

    static a_3 c;

    int b = 0;
    RequestAuthenticator a;

    static {
        try {
            c = (a_3) Class.forName("org.jsoup.helper.RequestAuthHandler").getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            c = new b_2();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    a_2() {
    }

    a_2(RequestAuthenticator auth) {
        this.a = auth;
    }

    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        // The handler comes from the strategy rather than this instance, so the default a_2 finds
        // the registered one; its counter b makes a fourth prompt return null.
        a_2 ah = c.b(this);
        if (ah == null) return null;
        ah.b++;
        if (ah.b > 3) return null; // give up after 3 attempts
        if (ah.a == null) return null;
        RequestAuthenticator.Context context = new RequestAuthenticator.Context(getRequestingURL(), getRequestorType(), getRequestingPrompt());
        return ah.a.authenticate(context);
    }

    interface a_3 {
        void a(RequestAuthenticator auth, Object family);
        a_2 b(a_2 a);
        void remove();
    }

    static class b_2 implements a_3 {

        static {
            Authenticator.setDefault(new a_2());
        }

        /**
         * Each thread sees only the a_2 it stored through a.
         */
        static ThreadLocal a = new ThreadLocal<>();

        @Override
        public void a(RequestAuthenticator auth, Object unused) {
            a.set(new a_2(auth));
        }

        @Override
        public a_2 b(a_2 handler) {
            return (a_2) a.get();
        }

        @Override
        public void remove() {
            a.remove();
        }
    }
}
