package core.net.packet;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A packet whose input objects go on the wire in order, each as one UTF string.
 */
public class BytePacket {
    public ArrayList<Object> input;

    public void write(DataOutputStream output) throws IOException {
        for (Object o : input)
            output.writeUTF(String.valueOf(o));
    }
}
