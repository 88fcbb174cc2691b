package app.card.mifare;

import java.io.IOException;

/**
 * Block access to a MIFARE Classic card, or to a dump that stands in for one. Blocks are numbered
 * across the card, four to a sector.
 */
public interface CardReader {
    void connect() throws IOException;

    boolean isConnected();

    void close() throws IOException;

    boolean authenticateSectorWithKeyA(int sector, byte[] key) throws IOException;

    boolean authenticateSectorWithKeyB(int sector, byte[] key) throws IOException;

    byte[] readBlock(int block) throws IOException;
}
