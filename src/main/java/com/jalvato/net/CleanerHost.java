package com.jalvato.net;

/**
 * What starts the CacheCleaner; the cleaner itself asks nothing of it.
 */
interface CleanerHost
{
}
