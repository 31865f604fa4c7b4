/*
 * Keeps string settings in a MIDP record store, one record per key in the form "#key#value". For
 * example, Set("CheckADD", "Yes") stores "#CheckADD#Yes", and Get("CheckADD") then returns "Yes".
 * Each method opens the store, creating it if needed, and closes it before returning, sharing the
 * static recordStore field.
 */
package obsatra;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration
{

    private static String storeName ="loveSMS_11";
    private static RecordStore recordStore;
    private Configuration()
    {
    }

    public static String Get(String key)
    {
        String reply ="";
        String query = "";
        try
        {
            recordStore = RecordStore.openRecordStore(storeName, true);
            // Scans every record. If several contain the key, the text after it in the last one
            // wins, and with no match the result stays "".
            for (int i = 1; i <= recordStore.getNumRecords(); i++)
            {
                query ="#"+ key+"#";

                String data = new String(recordStore.getRecord(i));
                if (data.indexOf(query) >= 0)
                    reply = data.substring(data.indexOf(query) + query.length());
            }
            recordStore.closeRecordStore();
        }
        catch (RecordStoreException e)
        {
            // Callers get null here, not "", when the store fails.
            return null;
        }
        return reply;
    }

    public static String Set(String key, String data)
    {
            String response = "";

            try
            {
                recordStore = RecordStore.openRecordStore(storeName, true);
                for (int i = 1; i <= recordStore.getNumRecords(); i++)
                {
                    String s ="#"+ key+"#";
                    String s1 = new String(recordStore.getRecord(i));
                    // Every record that contains the key is overwritten with the new value.
                    if (s1.indexOf(s) >= 0)
                    {
                        response = "#"+ key+"#"+ data;
                        recordStore.setRecord(i, response.getBytes(), 0, response.getBytes().length);
                    }
                }
      
                recordStore.closeRecordStore();
                // response is only reassigned on a match, so comparing it with the same literal by
                // reference holds exactly when no record matched. The store is closed first
                // because Add opens it again.
                if(response=="")
                {
                    Add(key, data);
                }
            }
            catch (RecordStoreException e)
            {
                return e.getMessage();
            }
            return "";
    }

    public static String Add(String key, String data)
    {
        try {
            recordStore = RecordStore.openRecordStore(storeName, true);
            String rec="#"+key+"#"+data;
            recordStore.addRecord(rec.getBytes(), 0, rec.getBytes().length);
            recordStore.closeRecordStore();
        }
        catch(RecordStoreException e){
            return e.getMessage();
        }
    return "";
    }
}
