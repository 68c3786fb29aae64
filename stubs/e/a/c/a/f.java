// Stand-in for the shrunk text encryptor: it decodes nothing and gives back the text it is handed.
package e.a.c.a;

public class f {
    public final Config d = new Config();

    /** Algorithm and password settings; nothing is decoded with them here. */
    public static class Config {
        public void a(String algorithm) {
        }

        public void b(String password) {
        }
    }

    public String a(String text) {
        return text;
    }
}
