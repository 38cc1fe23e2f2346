function forja:auto_construir with storage forja:auto
