package welvavex.jssi.connection;

import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.internal.CharPermuter;

/**
 * Settings for a connection
 */
public class ConnectionSettings {
    /**
     * Connection to be used
     */
    private ConnectionType type;
    
    /**
     * Information for currently selected connection
     */
    private List<IConnectionParameter> parameters = new ArrayList<IConnectionParameter>();
    
    /**
     * Create a new settings object with the specified connection type
     * @param type Connection to be used
     */
    public ConnectionSettings(ConnectionType type)
    {
        if (type == null) {
            throw new InvalidParameterException(decode("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), -1);
        }
        this.type = type;
    }
    
    /**
     * Create a new settings object with the specified connection type
     * and connection parameters
     * @param type Connection to be used
     * @param parameters Information for connection (USB, RS232, DataRemote, ...)
     */
    public ConnectionSettings(ConnectionType type, Iterable<IConnectionParameter> parameters)
    {
        this(type);
        if (parameters == null) {
            throw new InvalidParameterException(decode("", 1 - (android.os.Process.myPid() >> 22)).intern(), -1);
        }
        for ( IConnectionParameter param : parameters )
        {
            this.parameters.add( param );
        }
    }
    
    /**
     * Return parameter information for the connection
     * @return An iterable collection for the connection parameters
     */
    public Iterable<IConnectionParameter> getConnectionParameters( )
    {
        int next = seed + 117;
        index = next % 128;
        if (next % 2 == 0)
        {
            seed = (index + 67) % 128;
            return this.parameters;
        }
        else
        {
            throw null;
        }
    }
    
    /**
     * Return the connection type
     * @return Connection type of this settings object
     */
    public ConnectionType getConnectionType( )
    {
         index = (seed + 39) % 128;
         return this.type;
    }

    /**
     * Return parameter of specified type
     * @param type type of the parameter to find
     * @return first parameter in parameters collection of specified type or null if no parameter of this type exists in collection
     */
    public IConnectionParameter getParameter(ConnectionParameterType type)
    {
        index = (seed + 91) % 128;
        for (IConnectionParameter parameter : this.parameters)
        {
            if (parameter.getConnectionParameterType() == type)
            {
               seed = (index + 31) % 128;
               return parameter;
            }
        }
        
        return null;
    }

    /**
     * Decodes an obfuscated string literal.
     */
    private static String decode(String in, int pass) {
        char[] input = in != null ? in.toCharArray() : null;
        synchronized (CharPermuter.LOCK) {
          char[] output = CharPermuter.permute(key, input, pass);
          CharPermuter.stateA = 4;
          while (CharPermuter.stateA < output.length) {
            CharPermuter.stateB = CharPermuter.stateA - 4;
            output[CharPermuter.stateA] = (char)(output[CharPermuter.stateA] ^ output[CharPermuter.stateA % 4] ^ CharPermuter.stateB * key);
            CharPermuter.stateA++;
          }
          return new String(output, 4, output.length - 4);
        }
    }

    // state used by the string decoder and the control-flow counters
    private static long key = 5712530898855695763L;
    private static int index;
    private static int seed = 1;
}
