/*
 * Sends the SMID to the on/off server as a form-encoded POST and returns the answer's body. The
 * one instance is made on first use and kept. The caller gets any IOException, and the connection
 * is closed whether or not the exchange succeeds.
 */
package obsatra;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/** Asks the on/off server (ConfigValue.OnOffPath) whether the ads are on. */
public class HTTPPost
{
    private static HTTPPost instance;

    private HTTPPost()
    {
    }

    /**
     * synchronized, so two threads asking at once still share one instance.
     */
    public static synchronized HTTPPost instanse()
    {
        if (instance == null)
        {
            instance = new HTTPPost();
        }
        return instance;
    }

    /** POSTs the SMID to the on/off server and returns the answer's body. */
    public String HttpByPost() throws IOException
    {
        HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.OnOffPath);
        try
        {
            // For example, an SMID of 1001 gives "SMID=1001", 9 bytes, and Content-Length must
            // carry that same count.
            byte[] request = ("SMID=" + ConfigValue.SmId).getBytes();
            connection.setRequestMethod(HttpConnection.POST);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Length", Integer.toString(request.length));
            OutputStream out = connection.openOutputStream();
            out.write(request);
            out.close();
            InputStream in = connection.openInputStream();
            StringBuffer answer = new StringBuffer();
            int c;
            // Each byte read becomes one char, so only single-byte text comes through unchanged.
            while ((c = in.read()) != -1)
            {
                answer.append((char) c);
            }
            in.close();
            // trim drops surrounding spaces and line ends, so callers compare the bare answer.
            return answer.toString().trim();
        }
        finally
        {
            connection.close();
        }
    }
}
